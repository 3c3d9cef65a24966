// Stand-in for an internal class of the InMobi SDK (com.inmobi), kept under the obfuscated name the app uses;
// only what the app calls. The SDK is not here, so nothing is ever queued for it and these do nothing.
// Telemetry settings handed to the ad activity in its intent.
package com.inmobi.media;

import android.os.Parcel;
import android.os.Parcelable;

public class R6_2 implements Parcelable {
    public static final Creator<R6_2> CREATOR = new Creator<R6_2>() {
        @Override
        public R6_2 createFromParcel(Parcel in) {
            return new R6_2();
        }

        @Override
        public R6_2[] newArray(int size) {
            return new R6_2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

/*
 * Carries one permission's type, a status, the settings Intent to launch and an extra string
 * value, and travels as a Parcelable in the guide activity's extras. writeToParcel and the Parcel
 * constructor must keep the same field order: type, settingsIntent, status, extraValue.
 */
package com.google.pguide.bean;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class PermissionIntent implements Parcelable {
    public int type;
    /**
     * Stays -1 until a caller sets it; the guide activity compares it to 2.
     */
    public int status = -1;
    public Intent settingsIntent;
    public String extraValue;//额外的信息值

    public PermissionIntent(int type) {
        this.type = type;
    }

    /**
     * The "tag" extra lists extra keys. With a tag, extraValue is read only if that tag is in the
     * list; with an empty tag, the first listed key is read. Example: list ["a","b"], tag "b"
     * reads extra "b"; tag null reads "a"; tag "c" leaves extraValue unchanged.
     */
    public void readTagExtra(Intent intent, String tag) {//读取其他信息
        List<String> tagList = intent.getStringArrayListExtra("tag");

        if (tagList != null) {
            if (!TextUtils.isEmpty(tag)) {
                for (String temp : tagList) {
                    if (TextUtils.equals(temp, tag)) {
                        extraValue = intent.getStringExtra(tag);
                        break;
                    }
                }
            } else {
                extraValue = intent.getStringExtra(tagList.get(0));
            }

        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(type);
        parcel.writeParcelable(settingsIntent, i);
        parcel.writeInt(status);
        parcel.writeString(extraValue);
    }

    public PermissionIntent(Parcel in) {
        type = in.readInt();
        // The Intent is unparceled with this class's class loader.
        settingsIntent = in.readParcelable(PermissionIntent.class.getClassLoader());
        status = in.readInt();
        extraValue = in.readString();
    }

    public static final Creator<PermissionIntent> CREATOR = new Creator<PermissionIntent>() {
        @Override
        public PermissionIntent createFromParcel(Parcel in) {
            return new PermissionIntent(in);
        }

        @Override
        public PermissionIntent[] newArray(int size) {
            return new PermissionIntent[size];
        }
    };
}

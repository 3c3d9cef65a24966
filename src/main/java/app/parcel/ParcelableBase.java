package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The four fragment transition animations (enter, exit, pop enter, pop exit) as anim resource
 * ids; 0 means no animation. It travels in a Parcel in that order.
 */
public class ParcelableBase implements Parcelable {
    public int enter;
    public int exit;
    public int popEnter;
    public int popExit;

    public ParcelableBase() {
    }

    public ParcelableBase(Parcel parcel) {
        this.enter = parcel.readInt();
        this.exit = parcel.readInt();
        this.popEnter = parcel.readInt();
        this.popExit = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.enter);
        dest.writeInt(this.exit);
        dest.writeInt(this.popEnter);
        dest.writeInt(this.popExit);
    }
}

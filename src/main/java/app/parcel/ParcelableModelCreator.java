package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/** Creator of {@link ParcelableModel}s read back from a Parcel; {@code kind} 0 is the only kind used. */
public final class ParcelableModelCreator implements Parcelable.Creator<ParcelableModel> {
    public final int kind;

    public ParcelableModelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public ParcelableModel createFromParcel(Parcel source) {
        return new ParcelableModel(source);
    }

    @Override
    public ParcelableModel[] newArray(int size) {
        return new ParcelableModel[size];
    }
}

/*
 * Parcelable model whose parcel reading lives in ParcelableBase; it adds a CREATOR built from
 * ParcelableModelCreator and reports no special contents.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableModel extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableModel> CREATOR = new ParcelableModelCreator(0);

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public ParcelableModel() {
    }

    public ParcelableModel(Parcel parcel) {
        super(parcel);
    }
}

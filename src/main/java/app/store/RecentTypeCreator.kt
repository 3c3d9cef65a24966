/*
 * Rebuilds RecentType objects through their Parcel constructor, and supplies arrays of the
 * requested size filled with nulls.
 */
package app.store

import android.os.Parcel
import android.os.Parcelable
import brirora.waterreminder.watertrackerapp.drinkwater.model.RecentType

/**
 * Parcelable CREATOR for [RecentType] objects.
 */
class RecentTypeCreator : Parcelable.Creator<RecentType> {
    override fun createFromParcel(parcel: Parcel): RecentType =
        RecentType(parcel)

    override fun newArray(size: Int): Array<RecentType?> =
        arrayOfNulls(size)
}

/*
 * Holds the photos and four tag flags of a feedback screen as a Parcelable; writeToParcel does the
 * writing, while reading is left to a shared ParcelCreator.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.viewmodel

import parcel.ParcelCreator

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class FeedbackState(
    val photos: List<ImageItem> = emptyList(),
    val tags: List<Boolean> = listOf(false, false, false, false)
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        photos.let {
            // Each list goes out as its size followed by its elements, and each photo writes its
            // own fields inline, so a reader must consume them in exactly this order.
            dest.writeInt(it.size)
            for (element in it) {
                element.writeToParcel(dest, flags)
            }
        }
        tags.let {
            dest.writeInt(it.size)
            for (element in it) {
                // Flags are stored as ints, 1 for true and 0 for false.
                dest.writeInt(if (element) 1 else 0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedbackState> = ParcelCreator<FeedbackState>(6)
    }
}

/*
 * Pairs an optional image file with an integer type and writes both to a Parcel, the file first as
 * a Serializable, then the type.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.viewmodel

import parcel.ParcelCreator

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.io.File

@Keep
class ImageItem(
    val file: File? = null,
    val type: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null file is still written, so the type always follows at the same position.
        dest.writeSerializable(file)
        dest.writeInt(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageItem> = ParcelCreator<ImageItem>(7)
    }
}

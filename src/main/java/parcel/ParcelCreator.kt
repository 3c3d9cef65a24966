/*
 * Rebuilds the feedback screen's parcelables from a Parcel, with kind choosing the type. Both
 * methods throw IllegalArgumentException carrying kind for any other value. Reads must match the
 * writer's order exactly.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import brirora.waterreminder.watertrackerapp.drinkwater.ui.viewmodel.FeedbackState
import brirora.waterreminder.watertrackerapp.drinkwater.ui.viewmodel.ImageItem
import java.io.File

/**
 * The CREATOR of the feedback screen's parcelables; [kind] picks the class:
 * 6 = [FeedbackState], 7 = [ImageItem]. Reads what their writeToParcel wrote.
 */
class ParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T = when (kind) {
        // Reads a count followed by that many image items, then a count followed by that many
        // ints, where nonzero means true. For example, counts 2 and 3 read 2 items and then 3
        // flags.
        6 -> {
            val photoCount = source.readInt()
            val photos = ArrayList<ImageItem>(photoCount)
            repeat(photoCount) { photos.add(readImageItem(source)) }
            val tagCount = source.readInt()
            val tags = ArrayList<Boolean>(tagCount)
            repeat(tagCount) { tags.add(source.readInt() != 0) }
            FeedbackState(photos, tags)
        }
        7 -> readImageItem(source)
        else -> throw IllegalArgumentException(kind.toString())
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        6 -> arrayOfNulls<FeedbackState>(size)
        7 -> arrayOfNulls<ImageItem>(size)
        else -> throw IllegalArgumentException(kind.toString())
    } as Array<T?>

    /**
     * An item is a serializable File, which may be null, followed by one int.
     */
    private fun readImageItem(source: Parcel): ImageItem {
        @Suppress("DEPRECATION")
        val file = source.readSerializable() as File?
        return ImageItem(file, source.readInt())
    }
}

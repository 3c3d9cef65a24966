/*
 * Holds a time string, a selected flag and five spare text and five spare long fields, and carries
 * them through an Android Parcel. writeToParcel and CREATOR must use the same field order: id
 * marker, id, time, selected, five strings, then five longs.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FixedTime(
    var id: Int?,
    var time: String,
    var selected: Boolean = false,
    var backupText1: String = "",
    var backupText2: String = "",
    var BackupText3: String = "",
    var BackupText4: String = "",
    var BackupText5: String = "",
    var BackupLong1: Long = 0,
    var BackupLong2: Long = 0,
    var BackupLong3: Long = 0,
    var BackupLong4: Long = 0,
    var BackupLong5: Long = 0
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val id = id
        if (id == null) {
            // A leading 0 marks a null id, so the reader skips the id int; 1 means the id follows.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(time)
        // selected is written as an int, and any nonzero value reads back as true.
        dest.writeInt(if (selected) 1 else 0)
        for (text in arrayOf(backupText1, backupText2, BackupText3, BackupText4, BackupText5)) dest.writeString(text)
        for (value in longArrayOf(BackupLong1, BackupLong2, BackupLong3, BackupLong4, BackupLong5)) dest.writeLong(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FixedTime> = object : Parcelable.Creator<FixedTime> {
            // A string that reads back as null becomes empty text, so time is never null after
            // unparcelling.
            override fun createFromParcel(source: Parcel): FixedTime = FixedTime(
                if (source.readInt() == 0) null else source.readInt(),
                source.readString() ?: "",
                source.readInt() != 0,
                source.readString() ?: "", source.readString() ?: "", source.readString() ?: "",
                source.readString() ?: "", source.readString() ?: "",
                source.readLong(), source.readLong(), source.readLong(), source.readLong(), source.readLong()
            )

            override fun newArray(size: Int): Array<FixedTime?> = arrayOfNulls(size)
        }
    }
}

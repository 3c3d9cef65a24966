/*
 * Holds one cup entry (an icon, an amount, a location and ten spare text and number slots) so
 * Android can pass it between components as a Parcelable. writeToParcel and the private Parcel
 * constructor must list the fields in the same order, because a Parcel is read back strictly in
 * sequence. CREATOR hands each incoming parcel to that constructor.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Cups(
    var id: Int?,
    var icon: String,
    var amount: Long,
    var location: Int,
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
    /**
     * No-argument form: no id, amount 100, location -1, and every spare slot left at its empty or
     * zero default.
     */
    constructor() : this(null, "", 100, -1)

    /**
     * The first readInt is the presence flag, so a 0 means the id value is never read and the next
     * read is the icon string.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString().toString(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
    ) {

    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        // A leading flag tells whether an id follows
        val id = this.id
        // For example, id 5 writes 1 then 5, while a null id writes only 0, which keeps the later
        // reads aligned.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(icon)
        parcel.writeLong(amount)
        parcel.writeInt(location)
        parcel.writeString(backupText1)
        parcel.writeString(backupText2)
        parcel.writeString(BackupText3)
        parcel.writeString(BackupText4)
        parcel.writeString(BackupText5)
        parcel.writeLong(BackupLong1)
        parcel.writeLong(BackupLong2)
        parcel.writeLong(BackupLong3)
        parcel.writeLong(BackupLong4)
        parcel.writeLong(BackupLong5)
    }

    /**
     * A result of 0 states that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Cups> = object : Parcelable.Creator<Cups> {
            override fun createFromParcel(parcel: Parcel): Cups {
                return Cups(parcel)
            }

            // The returned array starts with every slot null, matching the nullable element type.
            override fun newArray(size: Int): Array<Cups?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds one logged drink entry and lets it travel through Android Parcels. writeToParcel and the
 * private Parcel constructor must handle the same fields in the same order. The nullable id and
 * drinksId are written with a presence flag before the value. The CREATOR companion is the entry
 * point Android uses to rebuild instances.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import strings.StringDecoder

/**
 * The androidx Keep annotation stops code shrinking from removing or renaming this class.
 */
@Keep
data class WaterRecord (
    var id: Int?,
    var icon: String,
    var name: String,
    var amount: Long,
    var water: Long,
    var waterPercent: Float,
    var time: Long,
    var drinksId: Int?,
    var drinkType: Int = 0,
    var count: Int = 1,
    var backupText1: String = "",
    var backupText2: String = "",
    var BackupText3: String = "",
    var BackupText4: String = "",
    var BackupText5: String = "",
    var BackupLong1: Long = 0,
    var BackupLong2: Long = 0,
    var BackupLong3: Long = 0,
    var BackupLong4: Long = 0,
    var BackupLong5: Long = 0,
) : Parcelable {

    /**
     * Builds a default record: null id, amount and water of 100, waterPercent 1.0, time 0 and
     * drinksId 1, with the remaining fields at their declared defaults.
     */
    constructor() : this(
        null,
        StringDecoder.decode("", ""), StringDecoder.decode("", ""), 100, 100, 1.0F, 0, 1)

    companion object CREATOR : Parcelable.Creator<WaterRecord> {
        // Delegates to the private Parcel constructor, which reads fields in writeToParcel's
        // order.
        override fun createFromParcel(parcel: Parcel): WaterRecord {
            return WaterRecord(parcel)
        }

        override fun newArray(size: Int): Array<WaterRecord?> {
            // Returns an array of the requested size with every slot null.
            return arrayOfNulls(size)
        }
    }

    // Nullable ints are preceded by a presence flag (0 = null, 1 = value follows)
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null ,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readFloat(),
        parcel.readLong(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
         parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
    )

    /**
     * The write order must match the private constructor's reads exactly, because one moved field
     * shifts every field read after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id!!)
        }
        // All string properties are non-null, so the reader's readString()!! calls receive values
        // here.
        dest.writeString(icon)
        dest.writeString(name)
        dest.writeLong(amount)
        dest.writeLong(water)
        dest.writeFloat(waterPercent)

        dest.writeLong(time)
        // Uses the same flag scheme as id: 0 alone for null, otherwise 1 and then the value.
        if (drinksId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(drinksId!!)
        }
        dest.writeInt(drinkType)
        dest.writeInt(count)
        dest.writeString(backupText1)
        dest.writeString(backupText2)
        dest.writeString(BackupText3)
        dest.writeString(BackupText4)
        dest.writeString(BackupText5)
        dest.writeLong(BackupLong1)
        dest.writeLong(BackupLong2)
        dest.writeLong(BackupLong3)
        dest.writeLong(BackupLong4)
        dest.writeLong(BackupLong5)
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }


}

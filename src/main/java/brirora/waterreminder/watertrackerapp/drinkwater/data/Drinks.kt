/*
 * Holds one drink type (an icon, a name, its water share, a default share, an active switch and a
 * location) and sends it through an Android Parcel. Writing and reading follow the same field
 * order, with a presence flag ahead of the nullable id.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Drinks(
    var id: Int?,
    var icon: String,
    var name: String,
    var waterPercent: Float,
    var defaultPercent: Float,
    var active: Boolean = true,
    var location: Int
) : Parcelable {
    /**
     * Unlike Cups, the no-argument form gives id 1 rather than null, both percents 1.0f, active
     * true and location -1.
     */
    constructor() : this(1, "", "", 1.0f, 1.0f, true, -1)

    /**
     * The active read is true only when the stored int is exactly 1, the value writeToParcel uses
     * for true.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readInt() == 1,
        parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        // A leading flag tells whether an id follows
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(icon)
        parcel.writeString(name)
        parcel.writeFloat(waterPercent)
        parcel.writeFloat(defaultPercent)
        // The Boolean travels as an int, 1 for true and 0 for false.
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeInt(location)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Drinks> = object : Parcelable.Creator<Drinks> {
            override fun createFromParcel(parcel: Parcel): Drinks {
                return Drinks(parcel)
            }

            override fun newArray(size: Int): Array<Drinks?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds one drink entry (drink id, capacity, cup id and a mutable count that defaults to 1),
 * mapped by Gson under its @SerializedName keys and passed between Android components as a
 * Parcelable.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.store.RecentTypeCreator
import com.google.gson.annotations.SerializedName

@Keep
data class RecentType(
    @SerializedName("drinksId") val drinksId: Int,
    @SerializedName("capacity") val capacity: Long,
    @SerializedName("cupsId") val cupsId: Int,
    @SerializedName("number")
    var number: Int = 1
) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them (Int, Long, Int, Int); changing
     * one side without the other corrupts every field after the change.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(drinksId)
        dest.writeLong(capacity)
        dest.writeInt(cupsId)
        dest.writeInt(number)
    }

    companion object {

        @JvmField
        val CREATOR = RecentTypeCreator()
    }

    /** The drink of this entry: the catalogue's kind with [drinksId] (water when it has none). */
    fun getDrinks(): brirora.waterreminder.watertrackerapp.drinkwater.data.Drinks =
        brirora.waterreminder.watertrackerapp.drinkwater.data.DrinkCatalogue.find(drinksId)
}

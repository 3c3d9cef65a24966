package settings

import android.content.Context
import app.water.WaterHelper
import brirora.waterreminder.watertrackerapp.drinkwater.R

/** The names of the volume units, by the unit's index (ml, L, US oz, UK oz). */
class UnitNames private constructor() {

    /** The unit names; [full] names the US ounce as such. */
    fun names(full: Boolean): Array<String> = WaterHelper.unitNames(full)

    /** The same names read from [context]'s resources (its language). */
    fun localizedNames(context: Context, full: Boolean): Array<String> {
        val ounce = context.getString(R.string.unit_oz)
        return arrayOf(
            context.getString(R.string.unit_ml),
            "L",
            if (full) "US $ounce" else ounce,
            context.getString(R.string.unit_uk_oz)
        )
    }

    companion object {
        @JvmField
        val units = UnitNames()

        /** The unit names; [full] names the US ounce as such. */
        @JvmStatic
        fun getUnitNames(full: Boolean): Array<String> = units.names(full)
    }
}

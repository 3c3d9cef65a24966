package prefs

import android.content.Context
import app.water.WaterHelper
import brirora.waterreminder.watertrackerapp.drinkwater.R

/** The choices the settings screen offers, in the order their stored index follows. */
object SettingOptions {
    /** The first day of the week: Sunday, Monday, Saturday. */
    @JvmStatic
    fun timeFirstOptions(context: Context): Array<String> = arrayOf(
        context.getString(R.string.sunday),
        context.getString(R.string.monday),
        context.getString(R.string.saturday),
    )

    /** The genders, by their stored value: 0 male, 1 female, 2 other. */
    @JvmStatic
    fun genderOptions(context: Context): Array<String> = arrayOf(
        context.getString(R.string.gender_male),
        context.getString(R.string.gender_female),
        context.getString(R.string.gender_other),
    )

    /** The volume units, by their DrinkUnit value; [full] spells the US ounce out. */
    @JvmStatic
    fun volumeOptions(full: Boolean, context: Context): Array<String> = WaterHelper.unitNames(full)
}

package storage

import android.content.Context
import app.water.WaterHelper
import java.text.DateFormatSymbols
import java.util.Calendar

/** Texts of the settings and badge screens: unit and weekday names, numbers read back from display text. */
object TextFormats {
    /** The digits of [text] (of any script, as ASCII digits), dropping signs, separators and symbols. */
    @JvmStatic
    fun normalizeNumber(text: String): String = WaterHelper.normalizeDigits(text).filter { it in '0'..'9' }

    /** The names of the first-day-of-week choices, in the order of their index: Sunday, Monday, Saturday. */
    @JvmStatic
    fun firstDayNames(context: Context): Array<String> {
        val locale = context.resources.configuration.locales[0]
        val weekdays = DateFormatSymbols.getInstance(locale).weekdays
        return arrayOf(weekdays[Calendar.SUNDAY], weekdays[Calendar.MONDAY], weekdays[Calendar.SATURDAY])
    }

    /** The volume unit names by DrinkUnit code; [full] names the US ounce as such. */
    @JvmStatic
    fun unitNames(full: Boolean): Array<String> = WaterHelper.unitNames(full)
}

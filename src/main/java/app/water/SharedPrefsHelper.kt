package app.water

import java.util.Calendar

/** Week layout helpers for the day-name lists. */
object SharedPrefsHelper {

    /**
     * Offset of the first shown weekday in a Sunday-first list of day names: 1 when the week
     * starts on Monday in the current locale, else 0.
     */
    @JvmStatic
    fun getWaterGoal(): Int = if (Calendar.getInstance().firstDayOfWeek == Calendar.MONDAY) 1 else 0
}

package app.reminder

import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

// Dates of the history pages: the week around a time, and the labels of days and months.

private fun calendarAt(timeMillis: Long): Calendar =
    Calendar.getInstance().apply { timeInMillis = timeMillis }

/** Midnight of the first day of the week of timeMillis. */
internal fun weekStart(timeMillis: Long): Long {
    val calendar = calendarAt(timeMillis)
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    while (calendar.get(Calendar.DAY_OF_WEEK) != calendar.firstDayOfWeek) {
        calendar.add(Calendar.DAY_OF_MONTH, -1)
    }
    return calendar.timeInMillis
}

/** The last millisecond of the week of timeMillis. */
internal fun weekEnd(timeMillis: Long): Long {
    val calendar = calendarAt(weekStart(timeMillis))
    calendar.add(Calendar.DAY_OF_MONTH, 7)
    return calendar.timeInMillis - 1
}

private fun format(skeleton: String, timeMillis: Long): String {
    val locale = Locale.getDefault()
    return SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, skeleton), locale).format(Date(timeMillis))
}

/** Day and month, as "Mar 5". */
internal fun shortDate(timeMillis: Long): String = format("MMMd", timeMillis)

/** Day, month and year, as "Mar 5, 2024". */
internal fun fullDate(timeMillis: Long): String = format("yMMMd", timeMillis)

internal fun yearOf(timeMillis: Long): Int = calendarAt(timeMillis).get(Calendar.YEAR)

/** Month and year, as "March 2024". */
internal fun monthLabel(timeMillis: Long): String = format("yMMMM", timeMillis)

/** The start of the day (by the user's day start) of this time. */
internal fun Long.dayStartTimeByDayStart(): Long =
    com.android.waterplan.utils.dayStartTimeByDayStart(this)

package dateformat

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Week bounds and the date labels of the history pages. */
object DateFormats {

    /** The first moment of the week that holds [time] (the week starts on the locale's first day). */
    @JvmStatic
    fun weekStart(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val offset = (calendar.get(Calendar.DAY_OF_WEEK) - calendar.firstDayOfWeek + 7) % 7
        calendar.add(Calendar.DAY_OF_MONTH, -offset)
        return calendar.timeInMillis
    }

    /** The last moment of the week that holds [time]. */
    @JvmStatic
    fun weekEnd(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = weekStart(time)
        calendar.add(Calendar.DAY_OF_MONTH, 7)
        return calendar.timeInMillis - 1
    }

    @JvmStatic
    fun yearOf(time: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        return calendar.get(Calendar.YEAR)
    }

    /** Month and day, e.g. "Mar 5". */
    @JvmStatic
    fun formatMonthDay(time: Long): String =
        SimpleDateFormat("MMM d", Locale.getDefault()).format(Date(time))

    /** Day, month and year, for ranges outside the current year. */
    @JvmStatic
    fun formatShortRange(time: Long): String =
        SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(Date(time))

    /** The month of [time] with its year: the title of a month page. */
    @JvmStatic
    fun formatDay(time: Long): String =
        SimpleDateFormat("MMM yyyy", Locale.getDefault()).format(Date(time))
}

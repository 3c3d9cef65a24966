package time

import app.core.WaterTimeFormatter
import app.prefs.AppContextHolder
import java.util.Calendar

/** Times of day ("HH:mm") and days, as the guide and history pages use them. */
object TimeUtils {

    /** Whether times are shown in the 24-hour format (the app's setting, else the system's). */
    @JvmStatic
    fun is24HourFormat(): Boolean = WaterTimeFormatter.is24HourFormat(AppContextHolder.appContext)

    /** The hour and minute of an "HH:mm" time. */
    @JvmStatic
    fun parseHourMinute(time: String): Pair<Int, Int> {
        val parts = time.trim().split(":")
        return Pair(parts[0].trim().toInt(), parts[1].trim().toInt())
    }

    /** The minutes since midnight of an "HH:mm" time. */
    @JvmStatic
    fun toMinutes(time: String): Int {
        val (hour, minute) = parseHourMinute(time)
        return hour * 60 + minute
    }

    /** The start (00:00:00.000) of the day that [millis] falls on. */
    @JvmStatic
    fun startOfDay(millis: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /** The first moment of the month that [millis] falls in. */
    @JvmStatic
    fun monthStart(millis: Long): Calendar {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = startOfDay(millis)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        return calendar
    }

    /** The last moment (23:59:59.999 of its last day) of the month that [millis] falls in. */
    @JvmStatic
    fun monthEnd(millis: Long): Calendar {
        val calendar = monthStart(millis)
        calendar.add(Calendar.MONTH, 1)
        calendar.add(Calendar.MILLISECOND, -1)
        return calendar
    }

    @JvmStatic
    fun toMillis(calendar: Calendar): Long = calendar.timeInMillis

    /** The start of the day that [millis] falls on (the same as [startOfDay]). */
    @JvmStatic
    fun getDayStart(millis: Long): Long = startOfDay(millis)

    /** The last moment (23:59:59.999) of the day that [millis] falls on. */
    @JvmStatic
    fun getDayEnd(millis: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = startOfDay(millis)
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        return calendar.timeInMillis - 1
    }
}

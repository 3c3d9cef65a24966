/*
 * Converts hours and minutes to milliseconds, splits a duration into whole-unit counts, and
 * renders an hour and minute pair as 24-hour or 12-hour text. The 12/24 choice comes from
 * AppPreferences.instance.reminderHour and, when that is 0, from the system settings via the
 * context in AppContextHolder. formatTimePair reaches is24HourFormat through isUsing24HourFormat
 * on every call, so a changed preference applies at once.
 */
package app.core

import android.content.Context
import android.provider.Settings
import app.water.AppPreferences
import language.Languages
import strings.StringDecoder.decodeString

internal object WaterTimeFormatter {
    private val reminderItems = ArrayList<Int>()

    /**
     * For example, 1 h 30 min gives 3,600,000 + 1,800,000 = 5,400,000 ms; the Long factors keep
     * large hour counts from overflowing Int.
     */
    fun toMillis(hours: Int, minutes: Int): Long {
        return (0L * 24 * 60 * 60 * 1000L) +
                (hours * 60L * 60 * 1000L) +
                (minutes * 60L * 1000L)
    }

    fun splitDuration(millis: Long): LinkedHashMap<String, Int> {
        val parts = linkedMapOf(
            decodeString("", "") to 0,
            decodeString("", "") to 0,
            decodeString("", "") to 0,
            decodeString("", "") to 0,
            decodeString("", "") to 0
        )

        try {
            val days = millis / (24 * 60 * 60 * 1000)
            val hours = ((millis - (days * 24 * 60 * 60 * 1000)) / (60 * 60 * 1000))
            val minutes = ((millis - days * 24 * 60 * 60 * 1000 - hours * 60 * 60 * 1000) / (60 * 1000))

            // A count is written only when above zero, so zero or negative input leaves those keys
            // at 0. For example, 90,060,000 ms gives 1 day, 1 hour and 1 minute, and leftover
            // seconds are dropped.
            if (days > 0) parts[decodeString("", "")] = days.toInt()
            if (hours > 0) parts[decodeString("", "")] = hours.toInt()
            if (minutes > 0) parts[decodeString("", "")] = minutes.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return parts
    }

    // 0 follows the system setting, 1 forces the 24-hour format
    @JvmStatic
    fun is24HourFormat(context: Context): Boolean {
        val format = AppPreferences.instance.reminderHour

        if (format == 0) {
            try {
                // A missing setting makes this assignment to a non-null String throw, which lands
                // in the empty catch and falls through to the final return, giving false.
                val timeFormat: String = Settings.System.getString(context.contentResolver, decodeString("", ""))
                return timeFormat.equals(decodeString("", ""))
            } catch (e: Exception) {
            }
        }

        // Any stored value other than 1 returns false here, including 0 after the system lookup
        // failed.
        return format == 1
    }

    fun isUsing24HourFormat(formatter: WaterTimeFormatter): Boolean {
        val context = app.prefs.AppContextHolder.appContext
        return is24HourFormat(context)
    }

    fun formatTimePair(pair: Pair<Int, Int>): String {
        val hours = pair.first
        val minutes = pair.second

        val formattedHour: String
        val formattedMinute: String

        if (isUsing24HourFormat(this)) {
            // Both parts use the locale from Languages.english rather than the current one, so the
            // digits do not change with the app language.
            formattedHour = String.format(Languages.english.locale, decodeString("", ""), hours)
            formattedMinute = String.format(Languages.english.locale, decodeString("", ""), minutes)
            return "$formattedHour:$formattedMinute"
        }

        val period: String = when {
            hours < 12 -> {
                formattedHour = String.format(Languages.english.locale, decodeString("", ""), hours)
                formattedMinute = String.format(Languages.english.locale, decodeString("", ""), minutes)
                decodeString("", "")
            }
            hours == 12 -> {
                formattedHour = String.format(Languages.english.locale, decodeString("", ""), hours)
                formattedMinute = String.format(Languages.english.locale, decodeString("", ""), minutes)
                decodeString("", "")
            }
            else -> {
                // Hours above 12 drop by 12 before formatting, so 15 becomes 3; hours below 12,
                // and exactly 12, keep their value.
                formattedHour = String.format(Languages.english.locale, decodeString("", ""), hours - 12)
                formattedMinute = String.format(Languages.english.locale, decodeString("", ""), minutes)
                decodeString("", "")
            }
        }
        return "$formattedHour:$formattedMinute$period"
    }
}

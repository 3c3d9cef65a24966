package app.core

import android.content.Context
import android.text.format.DateFormat
import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Times and dates as the app's screens show and store them. */
object DateTexts {
    /** The clock time of [millis] as "HH:mm" (24 hours, western digits), as reminder times are kept. */
    @JvmStatic
    fun clockTime(millis: Long): String = SimpleDateFormat("HH:mm", Locale.ENGLISH).format(Date(millis))

    /** The month and year of [millis] in the user's language, e.g. for a calendar title. */
    @JvmStatic
    fun monthYear(millis: Long): String {
        val locale = Locale.getDefault()
        val pattern = DateFormat.getBestDateTimePattern(locale, "MMMMyyyy")
        return SimpleDateFormat(pattern, locale).format(Date(millis))
    }

    /** The date and time of [millis] in the user's format. */
    @JvmStatic
    fun dateTime(context: Context, millis: Long): String =
        DateUtils.formatDateTime(
            context,
            millis,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_YEAR,
        )
}

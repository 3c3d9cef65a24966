package dateformat

import android.text.format.DateUtils
import app.prefs.AppContextHolder

/** Date texts in the app's language. */
object DateLabels {
    /** The day of [timeMillis] with its weekday, abbreviated (as a date picker lists days). */
    @JvmStatic
    fun dayLabel(timeMillis: Long): String = DateUtils.formatDateTime(
        AppContextHolder.appContext,
        timeMillis,
        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_ABBREV_ALL,
    )
}

package skip

import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import java.util.Locale

/** The lengths of a smart skip, by the index of the skip picker. */
object SkipDurations {
    private val minutes = intArrayOf(10, 15, 30, 45, 60, 90, 120)

    private fun minutesAt(index: Int): Int = minutes[index.coerceIn(0, minutes.size - 1)]

    @JvmStatic
    fun durationMillis(index: Int): Long = minutesAt(index) * 60_000L

    /** The length as text in the user's language, e.g. "30 min". */
    @JvmStatic
    fun label(index: Int): String =
        MeasureFormat.getInstance(Locale.getDefault(), MeasureFormat.FormatWidth.SHORT)
            .format(Measure(minutesAt(index), MeasureUnit.MINUTE))
}

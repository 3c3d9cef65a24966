package format

import java.text.DateFormat
import java.util.Date

/** This time as an hour and minute in the user's locale. */
fun Long.toDateHourMinute(): String = DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(this))

/** Time texts built piece by piece. */
object TimeFormat {
    /** Appends [number] and then [separator] to [builder]. */
    @JvmStatic
    fun appendNumber(number: Int, builder: StringBuilder, separator: Char): StringBuilder =
        builder.append(number).append(separator)
}

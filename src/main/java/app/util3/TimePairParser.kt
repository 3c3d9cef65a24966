package app.util3

/** Reads the "hour:minute" texts that the reminder settings store. */
object TimePairParser {
    /** (hour, minute) of "8:30"; a missing or broken part reads as 0. */
    @JvmStatic
    fun parseTime(text: String?): Pair<Int, Int> {
        val parts = text.orEmpty().split(':')
        val hour = parts.getOrNull(0)?.trim()?.toIntOrNull() ?: 0
        val minute = parts.getOrNull(1)?.trim()?.toIntOrNull() ?: 0
        return Pair(hour, minute)
    }
}

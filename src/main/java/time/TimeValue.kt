package time

/** An hour and a minute of the day. */
data class TimeValue(val hour: Int, val minute: Int) {
    val first: Int get() = hour

    val second: Int get() = minute
}

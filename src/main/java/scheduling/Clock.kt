package scheduling

/** A source of time, in milliseconds. */
fun interface Clock {
    fun getTime(): Long
}

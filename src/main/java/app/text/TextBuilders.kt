package app.text

/** Starts a text that the caller appends to. */
object TextBuilders {

    @JvmStatic
    fun builderOf(start: String): StringBuilder = StringBuilder(start)
}

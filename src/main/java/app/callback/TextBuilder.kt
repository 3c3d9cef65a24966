package app.callback

/** Small helpers that build texts with a [StringBuilder]. */
object TextBuilder {
    /** How many kinds of storage directory there are (root, music, ..., documents). */
    private const val DIRECTORY_TYPES = 11

    /** The storage directory kind of [index]; an index that names no kind is refused. */
    @JvmStatic
    fun indexOf(index: Int): Int {
        if (index < 0 || index >= DIRECTORY_TYPES) {
            throw ArrayIndexOutOfBoundsException(index)
        }
        return index
    }

    /** [builder] followed by [value] and [end], as a text. */
    @JvmStatic
    fun appendTo(builder: StringBuilder, value: Any?, end: Char): String =
        builder.append(value).append(end).toString()

    /** A builder that starts with [text]. */
    @JvmStatic
    fun builder(text: String?): StringBuilder = StringBuilder().append(text)

    /** A builder that starts with [first] followed by [second]. */
    @JvmStatic
    fun joined(first: String?, second: String?): StringBuilder = StringBuilder().append(first).append(second)

    /** A builder that starts with [first] followed by [second]. */
    @JvmStatic
    fun startBuilder(first: String?, second: String?): StringBuilder = joined(first, second)
}

package app.strings

/** String tests for callers that reach them as static helpers. */
object StringChecks {
    /** Whether [text] contains [other], ignoring case when [ignoreCase] is set. */
    @JvmStatic
    fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean =
        text.contains(other, ignoreCase)
}

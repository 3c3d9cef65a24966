package format

/** Builds time texts such as "12:30". */
object TimeText {
    /** Appends [value] (as a whole number) and then [separator] to [builder]. */
    @JvmStatic
    fun appendWithSeparator(value: Number, builder: StringBuilder, separator: Char): StringBuilder =
        builder.append(value.toInt()).append(separator)
}

package app.core

import strings.StringDecoder

/** The steps that the app's toString and log texts share when they build a text. */
object StringBuilders {
    /** Appends [value], then the hidden separator text ([data], [key]). */
    @JvmStatic
    fun appendField(builder: StringBuilder, value: Any?, data: String, key: String) {
        builder.append(value)
        builder.append(StringDecoder.decodeString(data, key))
    }

    /** Appends [value] and [end], and returns the whole text. */
    @JvmStatic
    fun finish(builder: StringBuilder, value: Any?, end: Char): String {
        builder.append(value)
        builder.append(end)
        return builder.toString()
    }
}

package app.strings

/** Joins a text and a value into one string. */
object StringJoin {
    @JvmStatic
    fun join(prefix: String?, value: Any?): String = StringBuilder().append(prefix).append(value).toString()
}

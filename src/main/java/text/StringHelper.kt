package text

/** Joins texts for messages and stored values. */
object StringHelper {
    @JvmStatic
    fun combine(first: String, second: String): String = first + second

    @JvmStatic
    fun concat(value: Any?, suffix: String): String = value.toString() + suffix
}

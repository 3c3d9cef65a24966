package app.collections

/** Builds the message of a channel call. */
object Lists {
    /** A read-only list of [items], in order. */
    @JvmStatic
    fun of(vararg items: Any?): List<Any?> = items.toList()
}

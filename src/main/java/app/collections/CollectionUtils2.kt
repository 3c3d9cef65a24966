package app.collections

/** List helpers that take arrays. */
object CollectionUtils2 {
    /** A read-only list of the elements of [items], in order. */
    @JvmStatic
    fun <T> listOf(items: Array<out T>): List<T> = if (items.isEmpty()) emptyList() else items.toList()

    /** The arguments of a channel call as its message: a list of [args], in order. */
    @JvmStatic
    fun buildParams(vararg args: Any?): List<Any?> = args.toList()
}

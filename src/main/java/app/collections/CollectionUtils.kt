package app.collections

/** Small collection helpers used from Kotlin and Java. */
object CollectionUtils {
    /** The first element; throws NoSuchElementException when there is none. */
    @JvmStatic
    fun <T> firstItem(items: Iterable<T>): T = items.first()

    /** The first element of a list; throws NoSuchElementException when it is empty. */
    @JvmStatic
    fun <T> first(items: List<T>): T = items.first()

    /** A read-only copy of the elements. */
    @JvmStatic
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()

    /** Whether the collection holds the element. */
    @JvmStatic
    fun <T> contains(items: Iterable<T>, item: T): Boolean = items.contains(item)

    /**
     * The elements joined into one string, each written by [transform] (or as itself); a null
     * [separator], [prefix] or [postfix] means ", ", "" and "". [defaults] is the mask of the
     * arguments left at their defaults, as a compiled default call passes it.
     */
    @JvmStatic
    fun <T> joinToString(
        items: Iterable<T>,
        separator: CharSequence?,
        prefix: CharSequence?,
        postfix: CharSequence?,
        transform: ((T) -> CharSequence)?,
        @Suppress("UNUSED_PARAMETER") defaults: Int
    ): String = items.joinToString(separator ?: ", ", prefix ?: "", postfix ?: "", transform = transform)
}

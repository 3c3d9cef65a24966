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
}

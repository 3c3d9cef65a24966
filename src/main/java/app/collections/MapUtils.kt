package app.collections

/** Map helpers used from Kotlin and Java. */
object MapUtils {
    /** The entries of the map in its iteration order, so they can be picked by index. */
    @JvmStatic
    fun <K, V> toTimeValues(map: Map<K, V>): List<Map.Entry<K, V>> = map.entries.toList()
}

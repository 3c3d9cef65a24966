package collection

/**
 * Maps long keys to objects in two sorted arrays. A removed entry only marks its slot
 * [ArrayMarkers.DELETED] and sets [hasGarbage]; the arrays are compacted before the next read by
 * index.
 */
class LongKeyedArray @JvmOverloads constructor(initialCapacity: Int = 10) {
    @JvmField var keys: LongArray = LongArray(initialCapacity)
    @JvmField var values: Array<Any?> = arrayOfNulls(initialCapacity)
    @JvmField var count: Int = 0
    @JvmField var hasGarbage: Boolean = false

    private fun gc() {
        var kept = 0
        for (i in 0 until count) {
            val value = values[i]
            if (value !== ArrayMarkers.DELETED) {
                if (i != kept) {
                    keys[kept] = keys[i]
                    values[kept] = value
                    values[i] = null
                }
                kept++
            }
        }
        hasGarbage = false
        count = kept
    }

    fun size(): Int {
        if (hasGarbage) gc()
        return count
    }

    fun keyAt(index: Int): Long {
        if (hasGarbage) gc()
        return keys[index]
    }

    fun valueAt(index: Int): Any? {
        if (hasGarbage) gc()
        return values[index]
    }

    operator fun get(key: Long): Any? {
        val i = keys.binarySearch(key, 0, count)
        return if (i < 0 || values[i] === ArrayMarkers.DELETED) null else values[i]
    }

    fun put(key: Long, value: Any?) {
        var i = keys.binarySearch(key, 0, count)
        if (i >= 0) {
            values[i] = value
            return
        }
        i = i.inv()
        if (i < count && values[i] === ArrayMarkers.DELETED) {
            keys[i] = key
            values[i] = value
            return
        }
        if (hasGarbage && count >= keys.size) {
            gc()
            i = keys.binarySearch(key, 0, count).inv()
        }
        if (count >= keys.size) {
            val size = maxOf(count * 2, 4)
            keys = keys.copyOf(size)
            values = values.copyOf(size)
        }
        System.arraycopy(keys, i, keys, i + 1, count - i)
        System.arraycopy(values, i, values, i + 1, count - i)
        keys[i] = key
        values[i] = value
        count++
    }

    fun remove(key: Long) {
        val i = keys.binarySearch(key, 0, count)
        if (i >= 0 && values[i] !== ArrayMarkers.DELETED) {
            values[i] = ArrayMarkers.DELETED
            hasGarbage = true
        }
    }

    fun clear() {
        for (i in 0 until count) values[i] = null
        count = 0
        hasGarbage = false
    }
}

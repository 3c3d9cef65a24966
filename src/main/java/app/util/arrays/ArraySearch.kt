/*
 * Shared empty arrays, and binary searches over the first size elements of ascending int and long
 * arrays.
 */
package app.util.arrays

val EMPTY_OBJECTS = arrayOfNulls<Any>(0)
val EMPTY_INTS = IntArray(0)
val EMPTY_LONGS = LongArray(0)

// Returns the index of value, or the inverted insertion point when it is absent.
fun binarySearchInts(array: IntArray, size: Int, value: Int): Int {
    var lo = 0
    var hi = size - 1

    while (lo <= hi) {
        // Parsed as (lo + hi) ushr 1, since infix ushr binds looser than +; the unsigned shift
        // keeps mid correct even if the sum overflows.
        val mid = lo + hi ushr 1
        val midVal = array[mid]
        if (midVal < value) {
            lo = mid + 1
        } else {
            if (midVal <= value) {
                return mid
            }

            hi = mid - 1
        }
    }

    // Searching 5 in [1, 3, 7] ends with lo 2 and returns -3.
    return lo.inv()
}

/**
 * Same search as binarySearchInts, applied to a long array.
 */
fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
    var lo = 0
    var hi = size - 1

    while (lo <= hi) {
        val mid = lo + hi ushr 1
        val midVal = array[mid]
        if (midVal < value) {
            lo = mid + 1
        } else {
            if (midVal <= value) {
                return mid
            }

            hi = mid - 1
        }
    }

    return lo.inv()
}

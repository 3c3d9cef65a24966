package semaphore

import app.lockfree.LinkedNode
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReferenceArray

/**
 * One segment of the waiters' queue of a semaphore: [SEGMENT_SIZE] cells, linked to its
 * neighbours. It counts the cells that were cleaned and the pointers that still refer to it; a
 * segment with every cell cleaned and no pointers left is removed from the list.
 */
class SemaphoreSegment(@JvmField val id: Long, prev: SemaphoreSegment?, pointers: Int) : LinkedNode(prev) {
    @JvmField
    val acquirers = AtomicReferenceArray<Any?>(SEGMENT_SIZE)

    private val cleanedAndPointers = AtomicInteger(pointers shl POINTERS_SHIFT)

    override val isRemoved: Boolean
        get() = cleanedAndPointers.get() == SEGMENT_SIZE && next != null

    companion object {
        const val SEGMENT_SIZE = 16
        private const val POINTERS_SHIFT = 16
    }
}

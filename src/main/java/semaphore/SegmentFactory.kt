/*
 * Function object that creates a SemaphoreSegment from the given id and previous segment, with 0
 * as the third argument.
 */
package semaphore

// Function reference to createSegment(id, prev)
public object SegmentFactory : (Long, SemaphoreSegment?) -> SemaphoreSegment {
    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment {
        return SemaphoreSegment(id, prev, 0)
    }
}

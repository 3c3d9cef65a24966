package collection

import androidx.core.util.Pools
import androidx.recyclerview.widget.RecyclerView

/**
 * What the list remembers of one view holder across a layout pass: [a] the flags (1 disappeared,
 * 2 appeared, 4 pre-layout info in [b], 8 post-layout info in [c]). Records are reused through
 * the pool [d]: [obtain] takes one, and `d.c(record)` gives a cleared record back.
 */
class ViewInfoRecord private constructor() {
    @JvmField var a: Int = 0
    @JvmField var b: RecyclerView.ItemAnimator.ItemHolderInfo? = null
    @JvmField var c: RecyclerView.ItemAnimator.ItemHolderInfo? = null

    /** The pool of unused records. */
    class Pool(maxSize: Int) {
        private val pool = Pools.SimplePool<ViewInfoRecord>(maxSize)

        fun acquire(): ViewInfoRecord? = pool.acquire()

        /** Gives [record] back to the pool (dropped when the pool is full). */
        fun c(record: ViewInfoRecord) {
            pool.release(record)
        }
    }

    companion object {
        @JvmField
        val d = Pool(20)

        /** A cleared record from the pool, or a new one when the pool is empty. */
        @JvmStatic
        fun obtain(): ViewInfoRecord = d.acquire() ?: ViewInfoRecord()

        @JvmStatic
        fun a(): ViewInfoRecord = obtain()
    }
}

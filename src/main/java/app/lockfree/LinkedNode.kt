package app.lockfree

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Concurrent doubly-linked list node.
 */
public abstract class LinkedNode {
    /**
     * Links are typed Any because next may hold the closed marker instead of a node. They are read
     * and written only through the updaters.
     */
    @Volatile
    private var `_next$volatile`: Any? = null
    @Volatile
    private var `_prev$volatile`: Any?

    public constructor(prev: LinkedNode?) {
        `_prev$volatile` = prev
    }

    /**
     * Returns `true` if this node is logically removed from the list.
     */
    public abstract val isRemoved: Boolean

    /**
     * The next node, or `null` when the next link holds the closed marker.
     */
    public val next: LinkedNode?
        get() {
            val value = NEXT_UPDATER.get(this)
            if (value === CLOSED) {
                return null
            }
            return value as LinkedNode?
        }

    public fun clearPrev() {
        PREV_UPDATER.set(this, null)
    }

    /**
     * Removes this node from the list by linking its nearest alive neighbours to each other.
     * Does nothing when this node has no next node.
     */
    public fun removeNode() {
        // A node with no next node, or whose next holds the marker, is left untouched.
        if (next == null) {
            return
        }
        outer@ while (true) {
            val prevUpdater = PREV_UPDATER
            // The prev-link is only a hint where to start searching for the first alive node.
            var alivePrev = prevUpdater.get(this) as LinkedNode?
            while (alivePrev != null && alivePrev.isRemoved) {
                alivePrev = prevUpdater.get(alivePrev) as LinkedNode?
            }
            var aliveNext = next!!
            while (aliveNext.isRemoved) {
                // At the end of the list the last removed node is kept as the target.
                aliveNext = aliveNext.next ?: break
            }
            while (true) {
                val currentPrev = prevUpdater.get(aliveNext)
                // A null prev stays null; otherwise it is pointed at the alive predecessor.
                val newPrev = if ((currentPrev as LinkedNode?) == null) null else alivePrev
                do {
                    // Compare-and-set so a prev link changed concurrently is not overwritten.
                    if (prevUpdater.compareAndSet(aliveNext, currentPrev, newPrev)) {
                        if (alivePrev != null) {
                            NEXT_UPDATER.set(alivePrev, aliveNext)
                        }
                        // Retry when a neighbour was removed concurrently.
                        if (aliveNext.isRemoved && aliveNext.next != null || alivePrev != null && alivePrev.isRemoved) {
                            continue@outer
                        }
                        return
                    }
                } while (prevUpdater.get(aliveNext) === currentPrev)
            }
        }
    }

    public companion object {
        /** The marker that a closed list keeps in the next link of its last node. */
        @JvmField
        public val CLOSED: Any = Any()

        /**
         * The field names must match the declared volatile fields exactly, or class initialization
         * fails.
         */
        @JvmField
        public val NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            LinkedNode::class.java,
            Any::class.java,
            "_next\$volatile"
        )

        @JvmField
        public val PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            LinkedNode::class.java,
            Any::class.java,
            "_prev\$volatile"
        )
    }
}

package tasks

import app.handler.MultiHandler
import java.util.LinkedList
import navigation.NavigationAction

/**
 * Queues [action] on the navigation queue of [owner] (its primary is the queue); when the queue
 * was empty the action runs at once. [kind] names the queue's variant (2: the navigation queue).
 */
class ActionRunnable(
    private val owner: MultiHandler,
    private val action: NavigationAction,
    private val first: Boolean,
    private val kind: Int,
) : Runnable {
    override fun run() {
        @Suppress("UNCHECKED_CAST")
        val queue = owner.primary as LinkedList<NavigationAction>
        if (first) queue.addFirst(action) else queue.addLast(action)
        if (queue.size == 1) owner.runNext()
    }
}

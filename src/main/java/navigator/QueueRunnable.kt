package navigator

import app.handler.MultiHandler
import java.util.LinkedList
import navigation.NavigationAction

/**
 * Ends the step at the head of the navigation queue of [owner] and runs the next one. [kind]
 * names the queue's variant (5: the navigation queue).
 */
class QueueRunnable(private val owner: MultiHandler, private val kind: Int) : Runnable {
    override fun run() {
        @Suppress("UNCHECKED_CAST")
        val queue = owner.primary as LinkedList<NavigationAction>
        queue.poll()
        owner.runNext()
    }
}

/*
 * Keeps one value under a lock. A new listener is told the current value at once, on the caller's
 * thread. Each real change hands a copy of the observer list to DispatchRunnable on the executor.
 */
package trackers

import app.callbacks2.DispatchRunnable
import listeners.StateListener
import java.util.concurrent.Executor

/** Holds a value and tells its observers (on [executor]) each time it changes. */
class StateTracker(private val executor: Executor) {
    private val lock = Any()
    private val observers = ArrayList<StateListener>()

    var currentState: Any? = null
        private set

    fun addListener(listener: StateListener) {
        synchronized(lock) {
            observers.add(listener)
            listener.onStateChanged(currentState)
        }
    }

    fun removeListener(listener: StateListener) {
        synchronized(lock) { observers.remove(listener) }
    }

    fun setState(state: Any?) {
        synchronized(lock) {
            // An equal value returns early, so observers are not told about a repeat.
            if (currentState == state) return
            currentState = state
            executor.execute(DispatchRunnable(24, ArrayList(observers), this))
        }
    }
}

package app.water

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry

/** Dispatches one lifecycle event to the registry of a service, once: a newer event runs the
 * pending one before it is posted (see [PayloadHolder.registerObserver]). */
class LifecycleEventRunnable(private val registry: LifecycleRegistry, private val event: Lifecycle.Event) : Runnable {
    private var wasExecuted = false

    override fun run() {
        if (!wasExecuted) {
            registry.handleLifecycleEvent(event)
            wasExecuted = true
        }
    }
}

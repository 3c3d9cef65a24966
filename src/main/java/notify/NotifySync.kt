package notify

import java.util.concurrent.CopyOnWriteArrayList

/** Tells the registered parts (notifications, widgets) to refresh from the stored state. */
object NotifySync {
    private val targets = CopyOnWriteArrayList<Runnable>()

    @JvmStatic
    fun register(target: Runnable) {
        targets.addIfAbsent(target)
    }

    @JvmStatic
    fun unregister(target: Runnable) {
        targets.remove(target)
    }

    @JvmStatic
    fun sync() {
        for (target in targets) target.run()
    }
}

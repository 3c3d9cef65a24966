package adregistry

import readiness.ReadyNotifier

/**
 * The ad network adapters started so far, by their key, and who is told once an adapter has been
 * asked to start. Guarded by a lock on this class.
 */
object AdapterRegistry {
    @JvmField
    val adapters: MutableMap<String, AdapterEntry> = HashMap()

    @JvmField
    var readyNotifier: ReadyNotifier? = null
}

package work

/** Runs background work and tells its [listeners] (under [lock]) when a unit of work is done. */
class ServiceOwner {
    val lock = Any()
    val listeners: MutableList<ExecutionListener> = ArrayList()

    fun addListener(listener: ExecutionListener) {
        synchronized(lock) { listeners.add(listener) }
    }

    fun removeListener(listener: ExecutionListener) {
        synchronized(lock) { listeners.remove(listener) }
    }
}

package app.pool

import androidx.core.util.Pools.SimplePool as d_2

class SynchronizedPool(maxPoolSize: Int): d_2<Any>(maxPoolSize) {

    val lock = Any()

    override fun acquire(): Any? {
        synchronized(lock) {
            return super.acquire()
        }
    }

    override fun release(instance: Any): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }
}

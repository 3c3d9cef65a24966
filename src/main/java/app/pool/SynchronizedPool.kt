/*
 * A SimplePool whose acquire and release each run while holding one shared lock object, so several
 * threads can use the pool.
 */
package app.pool

import androidx.core.util.Pools.SimplePool

class SynchronizedPool(maxPoolSize: Int): SimplePool<Any>(maxPoolSize) {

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

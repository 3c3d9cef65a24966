package app.pool

import L.d_2

class SynchronizedPool(maxPoolSize: Int): d_2<Any>(maxPoolSize) {

    val lock = Any()

    override fun a(): Any? {
        synchronized(lock) {
            return super.a()
        }
    }

    override fun c(instance: Any): Boolean {
        synchronized(lock) {
            return super.c(instance)
        }
    }
}

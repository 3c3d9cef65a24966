package app.cache

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/** The write lock of one cache key, with how many threads still want it. */
class KeyLock {
    @JvmField
    val lock: Lock = ReentrantLock()

    @JvmField
    var interestedThreads: Int = 0
}

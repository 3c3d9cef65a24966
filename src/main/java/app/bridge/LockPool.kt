package app.bridge

import app.cache.KeyLock
import java.util.ArrayDeque

/** Keeps up to ten released [KeyLock]s for reuse. */
class LockPool(val kind: Int) {
    @JvmField
    val pool: ArrayDeque<KeyLock> = ArrayDeque()
}

package sync

import java.io.Serializable

/**
 * A stored value together with the time it was last changed, so two copies of the user data can
 * be merged by keeping the newer value.
 */
data class SyncValue<T>(val data: T, val time: Long) : Serializable {
    val value: T get() = data

    val updatedAt: Long get() = time

    fun data(): T = data

    fun updateTime(): Long = time
}

package androidx.core.lg.sync

/**
 * State of the user-data sync: 0 none, 1 running, 2 done, 3 failed; [time] is when it was set.
 */
class SyncStatus @JvmOverloads constructor(
    var status: Int = 0,
    var time: Long = System.currentTimeMillis()
) {
    override fun toString(): String = "SyncStatus(status=$status, time=$time)"
}

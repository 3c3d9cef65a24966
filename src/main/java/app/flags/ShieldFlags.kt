package app.flags

/** Whether the analysis of the SDK's own exceptions was switched on by the remote feature. */
object ShieldFlags {
    @JvmStatic
    @Volatile
    var active: Boolean = false
}

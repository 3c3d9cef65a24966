package app.events

import java.util.concurrent.atomic.AtomicBoolean

/** Whether the automatic reporting that a remote feature switch turns on is enabled. */
object CrashReporterFlags {
    @JvmField
    val enabled: AtomicBoolean = AtomicBoolean(false)
}

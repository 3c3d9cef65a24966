package app.tasks

import app.monitor.FeatureMonitor

/** Runs the background action chosen by [kind] on [value]: 1 checks the app-indexing session. */
class StringRunnable(private val value: String?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> FeatureMonitor.checkSession(value)
            else -> throw IllegalArgumentException("No task of kind $kind")
        }
    }
}

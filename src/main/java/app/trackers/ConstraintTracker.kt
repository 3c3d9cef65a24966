package app.trackers

import android.content.Context

/** Reads one state of the device that work constraints depend on (battery, storage, network). */
abstract class ConstraintTracker(context: Context) {
    @JvmField
    protected val appContext: Context = context.applicationContext ?: context

    /** The state now. */
    abstract fun readState(): Any?
}

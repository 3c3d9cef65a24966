package app.controllers

import androidx.work.impl.model.WorkSpec
import app.trackers.ConstraintTracker

/** Checks one kind of work constraint against the state its [tracker] reads. */
abstract class ConstraintController(@JvmField val tracker: ConstraintTracker) {
    /** Whether [workSpec] asks for this constraint. */
    abstract fun hasConstraint(workSpec: WorkSpec): Boolean

    /** Whether [state] (read by [tracker]) keeps work that asks for this constraint from running. */
    abstract fun isConstrainedBy(state: Any?): Boolean
}

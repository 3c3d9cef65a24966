/*
 * Matches one work constraint, picked by type, against a tracker. hasConstraint tells whether a
 * work spec asks for that constraint. isConstrainedBy tells whether the tracker's latest state
 * still holds such work back.
 */
package app.controllers

import android.os.Build
import androidx.work.NetworkType
import androidx.work.impl.model.WorkSpec
import app.trackers.BatteryTracker
import app.trackers.ConstraintTracker
import app.trackers.NetworkState

/**
 * The constraint picked by [type]: 0 charging, 1 battery not low, 2 network connected,
 * 3 network unmetered, 4 storage not low.
 */
class TrackerController(tracker: ConstraintTracker, private val type: Int) : ConstraintController(tracker) {

    /**
     * A battery tracker given alone means type 1, battery not low.
     */
    constructor(tracker: BatteryTracker) : this(tracker, 1)

    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        val constraints = workSpec.constraints
        return when (type) {
            0 -> constraints.requiresCharging()
            1 -> constraints.requiresBatteryNotLow()
            2 -> constraints.requiredNetworkType == NetworkType.CONNECTED
            // Type 3 also accepts the temporarily unmetered network type, which exists only from
            // API 30.
            3 -> constraints.requiredNetworkType == NetworkType.UNMETERED ||
                (Build.VERSION.SDK_INT >= 30 && constraints.requiredNetworkType == NetworkType.TEMPORARILY_UNMETERED)
            else -> constraints.requiresStorageNotLow()
        }
    }

    override fun isConstrainedBy(state: Any?): Boolean {
        if (type != 2 && type != 3) {
            // Types other than the two network ones take a Boolean state: only exactly true lets
            // the work run, while false or null holds it.
            return state != true
        }
        val network: NetworkState = state as NetworkState
        if (type == 3) {
            return !network.isConnected || network.isMetered
        }
        // Before API 26 validation is not checked, so any connected network counts.
        return if (Build.VERSION.SDK_INT >= 26) !network.isConnected || !network.isValidated else !network.isConnected
    }
}

/*
 * Work that asks for NOT_ROAMING is held back unless the tracked network is both connected and not
 * roaming.
 */
package app.controllers

import androidx.work.NetworkType
import androidx.work.impl.model.WorkSpec
import app.trackers.ConstraintTracker
import app.trackers.NetworkState

/** The "connected, not roaming" network constraint. */
class NetworkRoamingController(tracker: ConstraintTracker) : ConstraintController(tracker) {
    override fun hasConstraint(workSpec: WorkSpec): Boolean =
        workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING

    override fun isConstrainedBy(state: Any?): Boolean {
        val network: NetworkState = state as NetworkState
        // For example, a connected network that is roaming gives true here, so the work waits.
        return !network.isConnected || !network.isNotRoaming
    }
}

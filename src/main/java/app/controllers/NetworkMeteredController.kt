package app.controllers

import android.os.Build
import androidx.work.NetworkType
import androidx.work.impl.model.WorkSpec
import app.trackers.ConstraintTracker
import app.trackers.NetworkState

/** The "connected to a metered network" constraint (before API 26 only "connected" can be told). */
class NetworkMeteredController(tracker: ConstraintTracker) : ConstraintController(tracker) {
    override fun hasConstraint(workSpec: WorkSpec): Boolean =
        workSpec.constraints.requiredNetworkType == NetworkType.METERED

    override fun isConstrainedBy(state: Any?): Boolean {
        val network: NetworkState = state as NetworkState
        return if (Build.VERSION.SDK_INT < 26) !network.isConnected else !network.isConnected || !network.isMetered
    }
}

/*
 * Builds the four device-state trackers from one context at construction and exposes them as plain
 * Java fields.
 */
package app.work

import android.content.Context
import app.trackers.BatteryTracker
import app.trackers.ChargingTracker
import app.trackers.ConstraintTracker
import app.trackers.NetworkTracker
import app.trackers.StorageTracker

/** The device state trackers that work constraints are checked against. */
class Trackers(context: Context) {
    @JvmField
    val chargingTracker: ConstraintTracker = ChargingTracker(context)

    /**
     * This is the only tracker typed as BatteryTracker, so callers can reach its own members.
     */
    @JvmField
    val batteryTracker: BatteryTracker = BatteryTracker(context)

    @JvmField
    val storageTracker: ConstraintTracker = StorageTracker(context)

    @JvmField
    val networkTracker: ConstraintTracker = NetworkTracker(context)
}

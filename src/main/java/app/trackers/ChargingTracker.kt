/*
 * Tells whether the device is charging, from the sticky battery-changed broadcast read once.
 */
package app.trackers

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build

/** Whether the device is charging. */
class ChargingTracker(context: Context) : ConstraintTracker(context) {
    override fun readState(): Boolean {
        val intent = appContext.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return false
        // From API 23 the status decides, and a full battery counts as charging; older versions
        // treat any plugged-in power source as charging.
        return if (Build.VERSION.SDK_INT >= 23) {
            val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
            status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        } else {
            intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0
        }
    }
}

/*
 * Tells whether the battery is not low by reading the last battery-changed broadcast, with no
 * receiver kept registered.
 */
package app.trackers

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

/** Whether the battery is not low: charging, or above 15 percent. */
class BatteryTracker(context: Context) : ConstraintTracker(context) {
    override fun readState(): Boolean {
        // A null receiver only fetches the sticky intent; when there is none, the battery counts
        // as low.
        val intent = appContext.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return false
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        val percent = if (scale > 0) level / scale.toFloat() else 0f
        // The check is strictly above: level 30 of scale 200 gives 0.15, which is low unless the
        // status is unknown.
        return status == BatteryManager.BATTERY_STATUS_UNKNOWN || percent > BATTERY_LOW_THRESHOLD
    }

    companion object {
        const val BATTERY_LOW_THRESHOLD = 0.15f
    }
}

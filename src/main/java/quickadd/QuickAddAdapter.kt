package quickadd

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FullNotificationActivity

/**
 * The time-tick receiver of the full-screen reminder: when the minute, the clock or the time zone
 * changes, the screen's time and title texts are drawn again.
 */
class QuickAddAdapter(private val activity: FullNotificationActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            Intent.ACTION_TIME_TICK, Intent.ACTION_TIME_CHANGED, Intent.ACTION_TIMEZONE_CHANGED -> {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.refreshViews()
                }
            }
        }
    }
}

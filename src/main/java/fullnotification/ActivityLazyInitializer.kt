package fullnotification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.ui3.RecentDrinksQuickAdapter
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FullNotificationActivity

/**
 * The lazy values of [FullNotificationActivity]: [kind] 0 makes the adapter of the recent drinks,
 * 1 the receiver of the minute ticks, which keeps the shown time current.
 */
class ActivityLazyInitializer(
    private val activity: FullNotificationActivity,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> RecentDrinksQuickAdapter(activity.lifecycleScope)
        else -> object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                activity.refreshViews()
            }
        }
    }
}

/*
 * Maps a preset index to one of eight ReminderStore entries and opens it through the debug
 * activity's openFullNotification. Indices 0 to 7 run in order from after waking up to before
 * sleep. Any other index starts FullNotificationActivity directly with an intent that carries no
 * extras.
 */
package app.debug

import android.content.Intent
import android.widget.Button
import com.android.waterplan.data.ReminderStore
import brirora.waterreminder.watertrackerapp.drinkwater.debug.DebugFullReminderActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FullNotificationActivity

class ReminderPresetClickListener(
    private val activity: DebugFullReminderActivity,
    private val index: Int
) : Function1<Button, Unit> {

    /**
     * The clicked Button v is ignored, so index alone decides which reminder opens.
     */
    override operator fun invoke(v: Button) {
        when (index) {
            0 -> activity.openFullNotification(ReminderStore.afterWakeUp)
            1 -> activity.openFullNotification(ReminderStore.breakfastBefore)
            2 -> activity.openFullNotification(ReminderStore.breakfastAfter)
            3 -> activity.openFullNotification(ReminderStore.lunchBefore)
            4 -> activity.openFullNotification(ReminderStore.lunchAfter)
            5 -> activity.openFullNotification(ReminderStore.dinnerBefore)
            6 -> activity.openFullNotification(ReminderStore.dinnerAfter)
            7 -> activity.openFullNotification(ReminderStore.beforeSleep)
            else -> activity.startActivity(Intent(activity, FullNotificationActivity::class.java))
        }
    }
}

package listener

import android.app.Activity
import androidx.lifecycle.LifecycleCoroutineScope
import app.config.AppConfig
import app.core.WaterUtils
import app.handler.MixedTaskHandler
import brirora.waterreminder.watertrackerapp.drinkwater.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import prefs.ReminderSettings
import setting.SettingsRow
import ui.dialog.WaterIntervalDialog

/**
 * Told of the daily goal saved in the settings screen's goal dialog ([kind] 1): the reminders are
 * laid out again for the new goal and the intervals row shows the new spacing.
 */
class IntervalConfirmListener(
    private val scope: LifecycleCoroutineScope,
    private val activity: Activity,
    private val handler: MixedTaskHandler,
    private val dialog: WaterIntervalDialog,
    private val kind: Int
) : (Long) -> Unit {

    override fun invoke(goal: Long) {
        if (activity.isFinishing) return
        scope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                ReminderSettings.updateReminders(AppConfig.dailyReminderCount, false)
            }
            if (activity.isFinishing) return@launch
            val row = handler.containerView.getRowDescriptor(R.id.tv_title_water_intervals) as SettingsRow?
                ?: return@launch
            row.trailingText = WaterUtils.formatInterval(ReminderSettings.intervalValue(), true)
            handler.containerView.bindRow(row.id, row)
        }
    }
}

/*
 * Weekend variant of ReminderFragment that reads and writes ReminderStore.customTimeList4Weekend
 * instead of customTimeList, keeping the base dialog and grid logic.
 */
package app.reminder

import analytics.EventLogger
import androidx.lifecycle.lifecycleScope
import app.util.AppUtils
import com.android.waterplan.DrinkModelCenter
import com.android.waterplan.data.ReminderStore
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WeekendReminderFragment : ReminderFragment() {

    override fun resetCustomTimeList() {
        customTimeList =
            ReminderStore.customTimeList4Weekend
        // Marks the weekend list as loaded, which the base reset never does.
        customTimeLoaded = true
    }

    /**
     * Follows the same steps as the base: save the JSON, reschedule, log.
     */
    override fun loadCustomTimes() {
        lifecycleScope.launch(Dispatchers.IO) {
            ReminderStore.customTimeList4Weekend =
                GsonBuilder().create().toJson(customTimes)


            DrinkModelCenter.getInstance(app.prefs.AppContextHolder.appContext)
                .reminderManager.scheduleDrinkReminder()
            EventLogger.getInstance().log(AppUtils.decodeString("", ""))
        }

    }
}

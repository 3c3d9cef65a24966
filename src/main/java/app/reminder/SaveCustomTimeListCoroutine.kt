/*
 * Runs in a coroutine to save the reminder fragment's custom times as Gson JSON in ReminderStore,
 * then reschedule the drink reminder and post an event through EventDispatcher.
 */
package app.reminder

import analytics.EventLogger as EventDispatcher
import app.util.AppUtils
import com.android.waterplan.DrinkModelCenter
import com.android.waterplan.data.ReminderStore
import com.google.gson.GsonBuilder
import kotlinx.coroutines.CoroutineScope

class SaveCustomTimeListCoroutine(private val owner: ReminderFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ReminderStore.customTimeList = GsonBuilder().create().toJson(owner.customTimes)
        DrinkModelCenter.getInstance(app.prefs.AppContextHolder.appContext).reminderManager.scheduleDrinkReminder()
        EventDispatcher.getInstance().post(AppUtils.decodeString("", ""))
    }
}

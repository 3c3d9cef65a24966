/*
 * Suspend function that saves the smart skip choice, reschedules the drink reminder, logs an event
 * and tracks one picked by the switch state, then runs a one-time main-thread job for onboarded
 * users.
 */
package app.account.settings

import app.binding2.ViewBinding
import app.core.EventTracker
import analytics.EventLogger
import app.util.AppUtils
import app.water.AppPreferences
import com.android.waterplan.DrinkModelCenter
import com.android.waterplan.data.ReminderStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the smart skip switch, reschedules the drink reminder and tracks the change.
 */
internal suspend fun smartSkipCoroutine(
    isChecked: Boolean,
    mFragment: ReminderCardView,
    binding: ViewBinding
) {
    ReminderStore.smartSkipSwitch = isChecked
    DrinkModelCenter.getInstance(mFragment.activity).reminderManager.scheduleDrinkReminder()
    EventLogger.getInstance().log(AppUtils.decodeString("", ""))
    val event = if (isChecked) {
        AppUtils.decodeString("", "3WccoXi8")
    }
    else {
        AppUtils.decodeString("", "")
    }
    EventTracker.trackScreen(mFragment.activity, event)
    if (AppPreferences.instance.hasOnboarded) {
        withContext(Dispatchers.Main, HideViewJob(binding, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        // Cleared only after withContext returns, so the hide job runs once; if it throws, the
        // flag stays set and the job runs again on the next call.
        AppPreferences.instance.hasOnboarded = false
    }
}

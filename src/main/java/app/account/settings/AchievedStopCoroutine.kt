package app.account.settings

import app.core.EventTracker
import app.events.EventChannel
import app.util.AppUtils
import com.android.waterplan.DrinkModelCenter
import com.android.waterplan.data.ReminderStore

/**
 * Saves the achieved stop switch, reschedules the drink reminder and tracks the change.
 */
internal fun achievedStopCoroutine(isChecked: Boolean, mFragment: ReminderCardView) {
    ReminderStore.achievedStopSwitch = isChecked
    DrinkModelCenter.getInstance(mFragment.activity).reminderManager.scheduleDrinkReminder()
    EventChannel.getInstance().post(AppUtils.decodeString("", ""))
    val event = if (isChecked) {
        AppUtils.decodeString("", "")
    }
    else {
        AppUtils.decodeString("", "")
    }
    EventTracker.trackScreen(mFragment.activity, event)
}

/**
 * The coroutine body that the reminder card's switch launches: runs [achievedStopCoroutine].
 */
class AchievedStopCoroutine(
    private val isChecked: Boolean,
    private val card: ReminderCardView,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        achievedStopCoroutine(isChecked, card)
    }
}

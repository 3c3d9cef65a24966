package app.settings

import app.reminder.ReminderSettingsFragment2
import app.wave.TimeChangeListener
import com.android.waterplan.data.ReminderStore
import kotlin.Pair

/**
 * Saves a lunch reminder of the meal reminder settings when its time or switch changes: kind 14
 * the one before lunch, any other kind the one after lunch.
 */
class ReminderSettingsFragment2Listener(
    private val fragment: ReminderSettingsFragment2,
    private val kind: Int
) : TimeChangeListener {

    @Suppress("UNCHECKED_CAST")
    override fun onTimeChanged(timeValue: Pair<*, *>, enabled: Boolean) {
        val time = timeValue as Pair<Int, Int>
        val text = "${time.first}:${time.second}"
        if (kind == 14) {
            fragment.lunchBeforeTime = time
            fragment.lunchBeforeEnabled = enabled
            ReminderStore.lunchBefore = text
            ReminderStore.lunchBeforeSw = enabled
        } else {
            fragment.lunchAfterTime = time
            fragment.lunchAfterEnabled = enabled
            ReminderStore.lunchAfter = text
            ReminderStore.lunchAfterSw = enabled
        }
        ReminderSettingsFragment2.scheduleReminders()
    }
}

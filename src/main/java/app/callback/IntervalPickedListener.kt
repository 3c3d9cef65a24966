package app.callback

import app.listener.DialogContent
import app.reminder.ReminderSettingsFragment

/**
 * Takes the reminder interval picked in the amount picker (hours, minutes), saves it and schedules
 * the next reminder with it.
 */
class IntervalPickedListener : DialogContent {
    var fragment: ReminderSettingsFragment? = null
    var title: String = ""
    var minuteLabel: String = ""
    var unitLabel: String = ""

    override fun setAmount(type: Int, amount: Int) {
        val fragment = fragment ?: return
        fragment.intervalPair = Pair(type, amount)
        fragment.saveInterval()
        fragment.updateSummary()
        ReminderSettingsFragment.rescheduleReminder(fragment)
    }
}

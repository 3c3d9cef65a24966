package app.callback

import state.Reminder
import support.ResultCallback

/** Told that a [reminder] was changed; [callback] hears how saving it ends. */
interface ReminderChangeListener {
    fun onReminderChanged(reminder: Reminder, callback: ResultCallback)
}

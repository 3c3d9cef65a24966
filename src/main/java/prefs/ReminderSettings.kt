package prefs

import com.android.waterplan.data.ReminderStore
import com.android.waterplan.reminder.ReminderScheduler
import com.android.waterplan.utils.stringTime
import app.prefs.AppContextHolder

/** The reminder settings the settings screen shows and changes. */
object ReminderSettings {
    private const val DAY_MS = 24 * 60 * 60 * 1000L

    /** The time between two reminders (ms). */
    @JvmStatic
    fun intervalValue(): Long = ReminderStore.interval

    /** The time ("HH:mm") at which a new drinking day starts. */
    @JvmStatic
    fun dayStartText(): String = ReminderStore.dayStart

    @JvmStatic
    fun setDayStart(value: String) {
        ReminderStore.dayStart = value
    }

    /**
     * Spreads [count] reminders evenly over the reminder day (its start to its stop time, the
     * weekend's with [weekend]) and schedules the next reminder anew.
     */
    @JvmStatic
    fun updateReminders(count: Int, weekend: Boolean) {
        if (count > 0) {
            val start = stringTime(if (weekend) ReminderStore.reminderStart4Weekend else ReminderStore.reminderStart)
            val stop = stringTime(if (weekend) ReminderStore.reminderStop4Weekend else ReminderStore.reminderStop)
            var span = stop - start
            if (span <= 0) span += DAY_MS
            val interval = span / count
            if (weekend) ReminderStore.interval4Weekend = interval else ReminderStore.interval = interval
        }
        ReminderScheduler(AppContextHolder.appContext).scheduleDrinkReminder()
    }
}

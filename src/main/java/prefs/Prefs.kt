package prefs

import com.android.waterplan.data.ReminderStore

/** The reminder settings the smart skip dialog reads. */
object Prefs {
    /** When the current skip started: the last drink. */
    @JvmStatic
    fun getTimeSkip(): Long = ReminderStore.lastDrinkTime

    /** The reminder mode: 0 standard times, 1 interval, 2 custom times. */
    @JvmStatic
    fun getTypeTime(): Int = ReminderStore.mode

    /** The stored custom reminder times. */
    @JvmStatic
    fun getTimeReminder(): String = ReminderStore.customTimeList
}

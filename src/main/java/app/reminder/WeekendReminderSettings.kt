package app.reminder

import app.core.WaterTimeFormatter
import app.util.AppUtils
import com.android.waterplan.data.ReminderStore

class WeekendReminderSettings : ReminderSettingsFragment() {
    override fun loadSettings() {
        val value = ReminderStore.interval4Weekend
        val formatted = WaterTimeFormatter.splitDuration(value)
        val hour = formatted[X3.a_2.m("", "")] as Int?
        val minute = formatted[X3.a_2.m("", "")] as Int?
        this.intervalPair = Pair(
            hour ?: 30,
            minute ?: 0
        )
        this.stopTimePair = AppUtils.parseIntPair(ReminderStore.reminderStop4Weekend)
        this.startTimePair = AppUtils.parseIntPair(ReminderStore.reminderStart4Weekend)
    }

    override fun saveInterval() {
        val milliseconds = WaterTimeFormatter.toMillis(intervalPair.first, intervalPair.second)
        ReminderStore.interval4Weekend = milliseconds
    }

    override fun saveStartTime() {
        val t = this.startTimePair
        val t2 = t.first.toString() + ":" + t.second
        ReminderStore.reminderStart4Weekend = t2
    }

    override fun saveStopTime() {
        val t = this.stopTimePair
        val t2 = t.first.toString() + ":" + t.second
        ReminderStore.reminderStop4Weekend = t2
    }
}

/*
 * Weekend variant of ReminderSettingsFragment that loads and saves the interval, start time and
 * stop time from the weekend entries of ReminderStore.
 */
package app.reminder

import app.core.WaterTimeFormatter
import app.util3.TimePairParser
import com.android.waterplan.data.ReminderStore

class WeekendReminderSettings : ReminderSettingsFragment() {
    override fun loadSettings() {
        val value = ReminderStore.interval4Weekend
        val formatted = WaterTimeFormatter.splitDuration(value)
        // Values come from the map by decoded keys; a missing first entry falls back to 30 and a
        // missing second to 0.
        val hour = formatted[strings.StringDecoder.decode("", "")] as Int?
        val minute = formatted[strings.StringDecoder.decode("", "")] as Int?
        this.intervalPair = Pair(
            hour ?: 30,
            minute ?: 0
        )
        this.stopTimePair = TimePairParser.parseTime(ReminderStore.reminderStop4Weekend)
        this.startTimePair = TimePairParser.parseTime(ReminderStore.reminderStart4Weekend)
    }

    override fun saveInterval() {
        // Converts the pair back to milliseconds, the reverse of the split in loadSettings.
        val milliseconds = WaterTimeFormatter.toMillis(intervalPair.first, intervalPair.second)
        ReminderStore.interval4Weekend = milliseconds
    }

    override fun saveStartTime() {
        val t = this.startTimePair
        // Written without zero padding: (7, 5) becomes "7:5".
        val t2 = t.first.toString() + ":" + t.second
        ReminderStore.reminderStart4Weekend = t2
    }

    override fun saveStopTime() {
        val t = this.stopTimePair
        val t2 = t.first.toString() + ":" + t.second
        ReminderStore.reminderStop4Weekend = t2
    }
}

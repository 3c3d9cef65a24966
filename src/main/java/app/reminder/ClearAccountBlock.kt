/*
 * Shows the weekend reminder rows. The init block loads eight times and eight switches from
 * ReminderStore into the fields inherited from ReminderSettingsFragment2. initViews gives each row
 * its time and a WeekendTimeListener with a fixed slot, and every change is written to both the
 * field and the store before the reminders are rescheduled. Because a Kotlin init block runs after
 * the superclass constructor, these weekend values replace whatever the parent set while it was
 * constructed, and they are in place before initViews reads them.
 */
package app.reminder

import app.util3.TimePairParser
import app.wave.TimeChangeListener
import com.android.waterplan.data.ReminderStore

/**
 * The meal-time reminders of the weekend: the same rows as [ReminderSettingsFragment2], read from
 * and saved to the weekend times.
 */
class ClearAccountBlock : ReminderSettingsFragment2() {

    init {
        // Reads back the "hour:minute" text that onTimeChanged writes. That text has no zero
        // padding, so 7:05 is stored as "7:5".
        afterWakeUpTime = TimePairParser.parseTime(ReminderStore.afterWakeUp4Weekend)
        breakfastBeforeTime = TimePairParser.parseTime(ReminderStore.breakfastBefore4Weekend)
        breakfastAfterTime = TimePairParser.parseTime(ReminderStore.breakfastAfter4Weekend)
        lunchBeforeTime = TimePairParser.parseTime(ReminderStore.lunchBefore4Weekend)
        lunchAfterTime = TimePairParser.parseTime(ReminderStore.lunchAfter4Weekend)
        dinnerBeforeTime = TimePairParser.parseTime(ReminderStore.dinnerBefore4Weekend)
        dinnerAfterTime = TimePairParser.parseTime(ReminderStore.dinnerAfter4Weekend)
        beforeSleepTime = TimePairParser.parseTime(ReminderStore.beforeSleep4Weekend)
        // The switches are stored as plain booleans and copied as they are.
        afterWakeUpEnabled = ReminderStore.afterWakeUpSw4Weekend
        breakfastBeforeEnabled = ReminderStore.breakfastBeforeSw4Weekend
        breakfastAfterEnabled = ReminderStore.breakfastAfterSw4Weekend
        lunchBeforeEnabled = ReminderStore.lunchBeforeSw4Weekend
        lunchAfterEnabled = ReminderStore.lunchAfterSw4Weekend
        dinnerBeforeEnabled = ReminderStore.dinnerBeforeSw4Weekend
        dinnerAfterEnabled = ReminderStore.dinnerAfterSw4Weekend
        beforeSleepEnabled = ReminderStore.beforeSleepSw4Weekend
    }

    override fun initViews() {
        binding.run {
            // The slot numbers 0 to 7 must match the branches of onTimeChanged. A row given any
            // number outside 0 to 6 lands in its else branch and overwrites the before-sleep time.
            afterWakeUpSwitch.setTimePair(afterWakeUpTime, WeekendTimeListener(0))
            breakfastBeforeSwitch.setTimePair(breakfastBeforeTime, WeekendTimeListener(1))
            breakfastAfterSwitch.setTimePair(breakfastAfterTime, WeekendTimeListener(2))
            lunchBeforeSwitch.setTimePair(lunchBeforeTime, WeekendTimeListener(3))
            lunchAfterSwitch.setTimePair(lunchAfterTime, WeekendTimeListener(4))
            dinnerBeforeSwitch.setTimePair(dinnerBeforeTime, WeekendTimeListener(5))
            dinnerAfterSwitch.setTimePair(dinnerAfterTime, WeekendTimeListener(6))
            beforeSleepSwitch.setTimePair(beforeSleepTime, WeekendTimeListener(7))
        }
    }

    /** Keeps the changed weekend time of one row ([slot], in row order) and reschedules the reminders. */
    private inner class WeekendTimeListener(private val slot: Int) : TimeChangeListener {
        @Suppress("UNCHECKED_CAST")
        override fun onTimeChanged(timeValue: Pair<*, *>, enabled: Boolean) {
            // The cast is unchecked, so the row must hand over an hour-minute pair of Ints.
            val time = timeValue as Pair<Int, Int>
            // Builds the stored text: for example, (21, 0) gives "21:0".
            val text = time.first.toString() + ":" + time.second
            val store = ReminderStore
            when (slot) {
                // The field keeps the row's in-memory state current. The store write keeps the
                // change for the next time the init block reads it.
                0 -> { afterWakeUpTime = time; afterWakeUpEnabled = enabled
                    store.afterWakeUp4Weekend = text; store.afterWakeUpSw4Weekend = enabled }
                1 -> { breakfastBeforeTime = time; breakfastBeforeEnabled = enabled
                    store.breakfastBefore4Weekend = text; store.breakfastBeforeSw4Weekend = enabled }
                2 -> { breakfastAfterTime = time; breakfastAfterEnabled = enabled
                    store.breakfastAfter4Weekend = text; store.breakfastAfterSw4Weekend = enabled }
                3 -> { lunchBeforeTime = time; lunchBeforeEnabled = enabled
                    store.lunchBefore4Weekend = text; store.lunchBeforeSw4Weekend = enabled }
                4 -> { lunchAfterTime = time; lunchAfterEnabled = enabled
                    store.lunchAfter4Weekend = text; store.lunchAfterSw4Weekend = enabled }
                5 -> { dinnerBeforeTime = time; dinnerBeforeEnabled = enabled
                    store.dinnerBefore4Weekend = text; store.dinnerBeforeSw4Weekend = enabled }
                6 -> { dinnerAfterTime = time; dinnerAfterEnabled = enabled
                    store.dinnerAfter4Weekend = text; store.dinnerAfterSw4Weekend = enabled }
                else -> { beforeSleepTime = time; beforeSleepEnabled = enabled
                    store.beforeSleep4Weekend = text; store.beforeSleepSw4Weekend = enabled }
            }
            // Runs only after both writes, so the new time is in the field and in the store by the
            // time rescheduling starts.
            scheduleReminders()
        }
    }
}

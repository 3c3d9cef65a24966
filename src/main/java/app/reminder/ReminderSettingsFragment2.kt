/*
 * Edits eight meal and sleep reminders, each with a time and an on/off switch. Every field copies
 * its ReminderStore value when the fragment is constructed, so later store changes are not seen by
 * this instance. initViews gives each switch row its time pair and a listener. onResume pushes the
 * enabled flags into the switches. The companion's scheduleReminders reschedules the drink
 * reminder and logs an event, and needs no fragment instance.
 */
package app.reminder

import app.util3.TimePairParser
import base.ActivityStateHolder as BaseLayoutFragment
import app.binding2.ReminderBinding
import app.settings.ReminderSettingsFragment2Listener
import analytics.EventLogger
import app.util.AppUtils
import com.android.waterplan.DrinkModelCenter
import com.android.waterplan.data.ReminderStore

open class ReminderSettingsFragment2 : BaseLayoutFragment() {
    /**
     * Each time field holds the pair TimePairParser gives for its stored string.
     */
    @JvmField var beforeSleepTime = TimePairParser.parseTime(ReminderStore.beforeSleep)
    val binding: ReminderBinding by lazy { ReminderBinding.bind(requireView()) }
    @JvmField var afterWakeUpTime = TimePairParser.parseTime(ReminderStore.afterWakeUp)
    @JvmField var breakfastBeforeTime = TimePairParser.parseTime(ReminderStore.breakfastBefore)
    @JvmField var breakfastAfterTime = TimePairParser.parseTime(ReminderStore.breakfastAfter)
    @JvmField var lunchBeforeTime = TimePairParser.parseTime(ReminderStore.lunchBefore)
    @JvmField var lunchAfterTime = TimePairParser.parseTime(ReminderStore.lunchAfter)
    @JvmField var dinnerBeforeTime = TimePairParser.parseTime(ReminderStore.dinnerBefore)
    @JvmField var dinnerAfterTime = TimePairParser.parseTime(ReminderStore.dinnerAfter)
    /**
     * The enabled flags are read back into the switches on every onResume.
     */
    @JvmField var afterWakeUpEnabled = ReminderStore.afterWakeUpSw
    @JvmField var breakfastBeforeEnabled = ReminderStore.breakfastBeforeSw
    @JvmField var breakfastAfterEnabled = ReminderStore.breakfastAfterSw
    @JvmField var lunchBeforeEnabled = ReminderStore.lunchBeforeSw
    @JvmField var lunchAfterEnabled = ReminderStore.lunchAfterSw
    @JvmField var dinnerBeforeEnabled = ReminderStore.dinnerBeforeSw
    @JvmField var dinnerAfterEnabled = ReminderStore.dinnerAfterSw
    @JvmField var beforeSleepEnabled = ReminderStore.beforeSleepSw

    override fun getLayoutId(): Int = 2131558552

    /**
     * Reapplies the flag fields on each resume, so changes made to them while paused show on
     * screen.
     */
    override fun onResume() {
        super.onResume()
        binding.run {
            afterWakeUpSwitch.setChecked(afterWakeUpEnabled)
            breakfastBeforeSwitch.setChecked(breakfastBeforeEnabled)
            breakfastAfterSwitch.setChecked(breakfastAfterEnabled)
            lunchBeforeSwitch.setChecked(lunchBeforeEnabled)
            lunchBeforeSwitch.setChecked(lunchBeforeEnabled)
            lunchAfterSwitch.setChecked(lunchAfterEnabled)
            dinnerBeforeSwitch.setChecked(dinnerBeforeEnabled)
            dinnerAfterSwitch.setChecked(dinnerAfterEnabled)
            beforeSleepSwitch.setChecked(beforeSleepEnabled)
        }
    }

    /**
     * Listener classes are shared between rows and told apart by the second argument. For example,
     * WakeUpDinnerListener 0 is on after-wake-up and 1 is on dinner-before.
     */
    override fun initViews() {
        binding.run {
            afterWakeUpSwitch.setTimePair(
                afterWakeUpTime,
                WakeUpDinnerListener(this@ReminderSettingsFragment2, 0)
            )
            breakfastBeforeSwitch.setTimePair(
                breakfastBeforeTime,
                MealTimeListener(this@ReminderSettingsFragment2, 0)
            )
            breakfastAfterSwitch.setTimePair(
                breakfastAfterTime,
                SleepTimeListener(this@ReminderSettingsFragment2, 0)
            )
            lunchBeforeSwitch.setTimePair(
                lunchBeforeTime,
                ReminderSettingsFragment2Listener(this@ReminderSettingsFragment2, 14)
            )
            lunchAfterSwitch.setTimePair(
                lunchAfterTime, ReminderSettingsFragment2Listener(this@ReminderSettingsFragment2, 17)
            )
            dinnerBeforeSwitch.setTimePair(
                dinnerBeforeTime,
                WakeUpDinnerListener(this@ReminderSettingsFragment2, 1)
            )
            dinnerAfterSwitch.setTimePair(
                dinnerAfterTime,
                MealTimeListener(this@ReminderSettingsFragment2, 1)
            )
            beforeSleepSwitch.setTimePair(
                beforeSleepTime,
                SleepTimeListener(this@ReminderSettingsFragment2, 1)
            )
        }
    }

    companion object {
        @JvmStatic
        fun scheduleReminders() {
            DrinkModelCenter.getInstance(app.prefs.AppContextHolder.appContext).reminderManager.scheduleDrinkReminder()
            EventLogger.getInstance().log(strings.StringDecoder.decode("", ""))
        }
    }
}

package app.reminder

import app.base.BaseLayoutFragment
import app.binding2.ReminderBinding
import callbacks.ListenerCallback
import app.settings.ReminderSettingsFragment2Listener
import app.core.EventTracker
import app.util.AppUtils
import com.android.waterplan.DrinkModelCenter
import com.android.waterplan.data.ReminderStore

open class ReminderSettingsFragment2 : BaseLayoutFragment() {
    var beforeSleepTime = AppUtils.parseIntPair(ReminderStore.beforeSleep)
    val binding: ReminderBinding by lazy { ReminderBinding.bind(requireView()) }
    var afterWakeUpTime = AppUtils.parseIntPair(ReminderStore.afterWakeUp)
    var breakfastBeforeTime = AppUtils.parseIntPair(ReminderStore.breakfastBefore)
    var breakfastAfterTime = AppUtils.parseIntPair(ReminderStore.breakfastAfter)
    var lunchBeforeTime = AppUtils.parseIntPair(ReminderStore.lunchBefore)
    var lunchAfterTime = AppUtils.parseIntPair(ReminderStore.lunchAfter)
    var dinnerBeforeTime = AppUtils.parseIntPair(ReminderStore.dinnerBefore)
    var dinnerAfterTime = AppUtils.parseIntPair(ReminderStore.dinnerAfter)
    var afterWakeUpEnabled = ReminderStore.afterWakeUpSw
    var breakfastBeforeEnabled = ReminderStore.breakfastBeforeSw
    var breakfastAfterEnabled = ReminderStore.breakfastAfterSw
    var lunchBeforeEnabled = ReminderStore.lunchBeforeSw
    var lunchAfterEnabled = ReminderStore.lunchAfterSw
    var dinnerBeforeEnabled = ReminderStore.dinnerBeforeSw
    var dinnerAfterEnabled = ReminderStore.dinnerAfterSw
    var beforeSleepEnabled = ReminderStore.beforeSleepSw

    override fun getLayoutId(): Int = 2131558552

    override fun onResume() {
        super.onResume()
        binding.run {
            afterWakeUpSwitch.isChecked = afterWakeUpEnabled
            breakfastBeforeSwitch.isChecked = breakfastBeforeEnabled
            breakfastAfterSwitch.isChecked = breakfastAfterEnabled
            lunchBeforeSwitch.isChecked = lunchBeforeEnabled
            lunchBeforeSwitch.isChecked = lunchBeforeEnabled
            lunchAfterSwitch.isChecked = lunchAfterEnabled
            dinnerBeforeSwitch.isChecked = dinnerBeforeEnabled
            dinnerAfterSwitch.isChecked = dinnerAfterEnabled
            beforeSleepSwitch.isChecked = beforeSleepEnabled
        }
    }

    override fun setupViews() {
        binding.run {
            afterWakeUpSwitch.setOnCheckedChangeListener(
                afterWakeUpTime,
                ReminderItemListener(this@ReminderSettingsFragment2, 0)
            )
            breakfastBeforeSwitch.setOnCheckedChangeListener(
                breakfastBeforeTime,
                ReminderItemCallback(this@ReminderSettingsFragment2, 0)
            )
            breakfastAfterSwitch.setOnCheckedChangeListener(
                breakfastAfterTime,
                ReminderItemHandler(this@ReminderSettingsFragment2, 0)
            )
            lunchBeforeSwitch.setOnCheckedChangeListener(
                lunchBeforeTime,
                ReminderSettingsFragment2Listener(this@ReminderSettingsFragment2, 14)
            )
            lunchAfterSwitch.setOnCheckedChangeListener(
                lunchAfterTime, ListenerCallback(this@ReminderSettingsFragment2, 17)
            )
            dinnerBeforeSwitch.setOnCheckedChangeListener(
                dinnerBeforeTime,
                ReminderItemListener(this@ReminderSettingsFragment2, 1)
            )
            dinnerAfterSwitch.setOnCheckedChangeListener(
                dinnerAfterTime,
                ReminderItemCallback(this@ReminderSettingsFragment2, 1)
            )
            beforeSleepSwitch.setOnCheckedChangeListener(
                beforeSleepTime,
                ReminderItemHandler(this@ReminderSettingsFragment2, 1)
            )
        }
    }

    companion object {
        @JvmStatic
        fun scheduleReminders() {
            DrinkModelCenter.getInstance(com.facebook.appevents.g_2.h()).reminderManager.scheduleDrinkReminder()
            EventTracker.getInstance().track(X3.a_2.m("", ""))
        }
    }
}

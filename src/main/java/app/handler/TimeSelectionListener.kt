package app.handler

import app.dialog.ResultCallback
import app.reminder.ReminderFragment
import app.reminder.ReminderSettingsFragment
import app.reminder.ReminderTimeType
import app.water.WaterHelper
import brirora.waterreminder.watertrackerapp.drinkwater.data.ReminderCustomTimeBean

/**
 * Takes the time picked in the time picker dialog: the start or end of the reminder period of a
 * [ReminderSettingsFragment], or a custom reminder time of a [ReminderFragment] (a new one when
 * bean is null).
 */
class TimeSelectionListener private constructor(
    private val kind: Int,
    private val target: Any?,
    private val owner: Any,
    private val weekend: Boolean
) : ResultCallback {

    constructor(kind: Int, which: ReminderTimeType, fragment: ReminderSettingsFragment) :
        this(kind, which, fragment, false)

    constructor(bean: ReminderCustomTimeBean?, fragment: ReminderFragment, weekend: Boolean) :
        this(0, bean, fragment, weekend)

    override fun onCancel() {
        // Nothing was picked: the times stay as they are.
    }

    override fun onResult(inputValue: String, pin: String) {
        val hour = WaterHelper.sanitizeNumber(inputValue).toInt()
        val minute = WaterHelper.sanitizeNumber(pin).toInt()
        when (owner) {
            is ReminderSettingsFragment -> {
                if (target == ReminderTimeType.START) {
                    owner.startTimePair = Pair(hour, minute)
                    owner.saveStartTime()
                } else {
                    owner.stopTimePair = Pair(hour, minute)
                    owner.saveStopTime()
                }
                owner.initViews()
                ReminderSettingsFragment.rescheduleReminder(owner)
            }

            is ReminderFragment -> {
                val time = "$inputValue:$pin"
                val bean = target as ReminderCustomTimeBean?
                if (bean == null) {
                    owner.customTimes.add(ReminderCustomTimeBean(time))
                } else {
                    bean.time = time
                }
                ReminderFragment.getViewModel(owner).notifyDataSetChanged()
                owner.notifyActivity()
            }
        }
    }
}

package app.bridge

import app.dialog.ResultCallback
import app.water.WaterHelper
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.ReminderTimeView

/**
 * Receives the time picked in the time picker for [target]. Kind 18: a reminder time row: the row
 * shows the new time and its change listener hears of it.
 */
class TimeSetCallback(private val target: Any, private val kind: Int) : ResultCallback {

    override fun onCancel() {
    }

    override fun onResult(inputValue: String, pin: String) {
        when (kind) {
            else -> {
                val view = target as ReminderTimeView
                val time = Pair(
                    WaterHelper.normalizeDigits(inputValue).toInt(),
                    WaterHelper.normalizeDigits(pin).toInt()
                )
                val listener = view.listener
                view.setTimePair(time, listener)
                listener?.onTimeChanged(time, view.reminderEnabled)
            }
        }
    }
}

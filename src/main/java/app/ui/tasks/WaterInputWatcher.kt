/*
 * Watches the capacity text field of the water setting screen in one of two roles, set by
 * actionType. In role 0, afterTextChanged parses the entered amount, caps it at 3000, and pushes
 * it into the cup view, the shown capacity and activity.capacity. In any other role, onTextChanged
 * only records in activity.tooManyDecimals whether the text runs too far past a decoded marker. If
 * both roles watch the same field, Android calls every onTextChanged before any afterTextChanged,
 * so the flag is current when role 0 reads it.
 */
package app.ui.tasks

import android.text.Editable
import android.text.TextWatcher
import app.core.WaterUtils
import strings.StringDecoder
import app.water.AppPreferences
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.WaterSettingActivity

/**
 * WaterSettingActivity 中输入框的TextWatcher
 */
class WaterInputWatcher(
    private val activity: WaterSettingActivity,
    private val actionType: Int,
) : TextWatcher {

    private fun ignoreAfterChanged(editable: Editable?) {}

    private fun ignoreBeforeChanged(start: Int, count: Int, after: Int, sequence: CharSequence?) {}

    private fun ignoreOnChanged(start: Int, before: Int, count: Int, sequence: CharSequence?) {}

    private fun ignoreOtherChanged(start: Int, before: Int, count: Int, sequence: CharSequence?) {}

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        when (actionType) {
            0 -> {
            }
            else -> {
                if (p0 != null) {
                    val text = p0.toString()
                    val pattern = StringDecoder.decode("", "")
                    if (text.contains(pattern, false)) {
                        // The count runs from the first match to the end of the text and includes
                        // the match itself. For example, a 6-character text with its match at
                        // index 2 gives 4 and sets the flag, while a match at index 3 gives 3 and
                        // clears it.
                        val digitLength = text.length - text.indexOf(StringDecoder.decode("", ""))
                        activity.tooManyDecimals = digitLength >= 4
                    }
                }
            }
        }
    }

    override fun afterTextChanged(p0: Editable?) {
        when (actionType) {
            0 -> onCapacityChanged(p0)
            else -> {
            }
        }
    }

    private fun onCapacityChanged(editable: Editable?) {
        // skipTextChange is set just before this watcher writes the capped value back, so the
        // change caused by that write is swallowed once instead of being processed again.
        if (activity.skipTextChange) {
            activity.skipTextChange = false
            return
        }
        // Each skip flag swallows exactly one change and is cleared as it is used.
        if (activity.skipInitialText) {
            activity.skipInitialText = false
            return
        }
        if (editable == null) return
        var water: Number
        if (editable.length > 0) {
            try {
                val input = editable.toString()
                if (activity.tooManyDecimals) {
                    val editText = activity.binding.etCapacity
                    // Drops the last character and moves the cursor to the end. This setText
                    // starts a nested pass through the watcher.
                    editText.setText(input.substring(0, input.length - 1))
                    activity.binding.etCapacity.setSelection(activity.binding.etCapacity.text.length)
                }
                if (WaterSettingActivity.isInputRejected(activity, editable)) return

                val w = input.toDouble()
                // A zero entry maps to a capacity of 10 and returns before the cup view is
                // touched.
                if (w == 0.0) {
                    activity.capacity = 10L
                    activity.showCapacity(10L)
                    return
                }
                // The parsed number goes through WaterUtils.convertInput before the cap, so the
                // 3000 limit applies to the converted value.
                var water2 = WaterUtils.convertInput(w).toDouble()
                if (AppPreferences.pendingValue() >= 0.0f) {
                    AppPreferences.applyPendingValue()
                }

                // 最大值3000
                if (water2 > 3000.0) {
                    // For example, a converted 3500 sets the skip flag, rewrites the field with
                    // formatAmount(3000), moves the cursor to its end and carries on with 3000, so
                    // the capacity ends as 3000.
                    activity.skipTextChange = true
                    activity.binding.etCapacity.setText(WaterUtils.formatAmount(Math.round(3000.0)))
                    activity.binding.etCapacity.setSelection(WaterUtils.formatAmount(Math.round(3000.0)).length)
                    water2 = 3000.0
                }

                // The cup view gets the previous capacity before it gets the new progress, because
                // activity.capacity is only updated at the end.
                activity.binding.waterCupView.setCapacity(activity.capacity, false)
                activity.binding.waterCupView.setProgress(water2.toFloat())
                activity.showCapacity(Math.round(water2))
                if (activity.selectedPreset != 0) {
                    activity.selectedPreset = 0
                }
                activity.capacity = Math.round(water2)
                water = water2
            } catch (e: Exception) {
                e.printStackTrace()
                activity.resetCapacity()
                water = 10
            }
        } else {
            activity.resetCapacity()
            water = 10
        }
        water.toInt()
    }
}

/*
 * Click handler shared by the goal dialog's two buttons: type 0 validates and saves the typed
 * goal, and any other type just dismisses the dialog.
 */
package ui.dialog

import android.app.Activity
import android.view.View
import util.AppUtils
import app.core.WaterUtils
import app.water.AppPreferences
import app.water.WaterHelper
import app.water.WaterStore
import brirora.waterreminder.watertrackerapp.drinkwater.R

class DialogButtonListener(val dialog: WaterIntervalDialog, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                handleSaveGoal()
            }

            else -> dialog.dismiss()
        }
    }

    private fun handleSaveGoal() {
        val binding = dialog.binding
        // In goal mode the dialog's host holds the Activity it was built from, which is used here
        // for toasts and strings.
        val activity = dialog.host as Activity
        val input = WaterHelper.sanitizeNumber(binding.goalInput.text.toString())
        val (isValid, parsedValue) = when {
            input.isBlank() -> {
                AppUtils.showDefaultToast(activity)
                false to null
            }
            else -> {
                val value = input.toDoubleOrNull()
                if (value == null) {
                    AppUtils.showDefaultToast(activity)
                    false to null
                } else {
                    val minVolume = 600L
                    val maxVolume = 6000L
                    val volume = WaterUtils.convertToMlLong(value)
                    
                    // The converted millilitre value must lie in 600..6000 inclusive; a value that
                    // converts to 500 gets the minimum-error toast, and the dialog stays open.
                    when {
                        volume < minVolume -> {
                            val message = activity.getString(
                                R.string.error_goal_min,
                                WaterUtils.formatWithUnit(minVolume, false)
                            )
                            AppUtils.showToast(activity, message)
                            false to null
                        }
                        volume > maxVolume -> {
                            val message = activity.getString(
                                R.string.error_goal_max,
                                WaterUtils.formatWithUnit(maxVolume, false)
                            )
                            AppUtils.showToast(activity, message)
                            false to null
                        }
                        else -> true to volume
                    }
                }
            }
        }

        if (isValid && parsedValue != null) {
            val oldGoal = WaterHelper.calculateWaterGoal()
            // A goal that differs from the calculated one clears the tutorial-shown flag before
            // the new goal is stored.
            if (parsedValue != oldGoal) {
                AppPreferences.tutorialShown = false
            }
            
            WaterStore.setGoal(parsedValue, true)
            (dialog.onBackPressedCallback as ((Long) -> Unit)?)?.invoke(parsedValue)
            dialog.dismiss()
        }
    }
}

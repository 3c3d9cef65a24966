/*
 * Handles a cup-amount seek bar for one of three owners, chosen by `kind`, and casts `target` to
 * match. For kinds 0 and 1, `onStartTrackingTouch` and `onStopTrackingTouch` toggle a flag
 * (`dialogShown` or `seekBarTracking`) that gates `onProgressChanged`, so only moves made during a
 * touch drag update the amount. Those moves snap the amount to tens except for the two ounce
 * units, enforce a floor of 10 and write it into the input with `textEdited` set so the text
 * watcher skips the echo. They also hide the keyboard. For any other kind, moves are gated on
 * `fromUser`, a drag start cancels the view's animator, and a drag end runs `onSeekFinished` and
 * then `hide`.
 */
package app.ui.tasks

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import app.core.DrinkUnit
import app.core.EventTracker
import app.core.WaterUtils
import app.util.AppUtils
import app.water.AppPreferences
import logging.AppLogger
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FullNotificationActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.WaterSettingActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.beginner.BeginnerMaskWaterSettingCupView
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.WaterCupView

/**
 * Seek bar listener for the cup amount: kind 0 drives [FullNotificationActivity],
 * kind 1 [WaterSettingActivity] and any other kind [BeginnerMaskWaterSettingCupView].
 */
class SeekBarListener(val target: KeyEvent.Callback, val kind: Int) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        when (kind) {
            0 -> {
                val activity = target as FullNotificationActivity
                // `dialogShown` is true only between the start and stop of a touch drag, so
                // `setProgress` calls made in code are ignored here.
                if (activity.dialogShown) {
                    val prefs = AppPreferences
                    if (prefs.pendingValue() >= 0f) {
                        prefs.applyPendingValue()
                    }
                    // The cup level follows the raw progress, not the stepped amount.
                    activity.binding.cupView.updateLevel(progress.toFloat())
                    val unit = prefs.unitType
                    var amount = 10L
                    // Units other than these two move in steps of 10.
                    val stepped = if (unit != DrinkUnit.OZ_US.code && unit != DrinkUnit.OZ_UK.code) {
                        (seekBar!!.progress.toFloat() / 10).toInt() * 10L
                    } else {
                        progress.toLong()
                    }
                    // For example, progress 47 in a metric unit gives 47 / 10 = 4, so 40. Progress
                    // 7 gives 0, which is below 10, so the amount stays 10. For the ounce units,
                    // progress 7 is also raised to 10.
                    if (stepped >= 10L) {
                        amount = stepped
                    }
                    activity.selectedAmount = amount
                    // Set before `setText` so the watcher's `afterTextChanged` skips the change
                    // this write causes.
                    activity.textEdited = true
                    activity.binding.amountInput.setText(WaterUtils.formatAmount(amount))
                    val input: View = activity.binding.amountInput
                    // The keyboard is hidden through the system service found by that name and
                    // cast to `InputMethodManager`, and the field loses focus.
                    val imm = input.context.getSystemService(AppUtils.decodeString("", "")) as InputMethodManager
                    imm.hideSoftInputFromWindow(input.windowToken, 0)
                    input.clearFocus()
                    // Moving the bar deselects any preset.
                    if (activity.presetIndex != 0) {
                        activity.presetIndex = 0
                    }
                    activity.showAmount(amount)
                }
            }
            1 -> {
                val activity = target as WaterSettingActivity
                // Gated the same way, by `seekBarTracking`, which the touch start and stop
                // callbacks toggle.
                if (activity.seekBarTracking) {
                    val value = progress.toFloat()
                    var amount = progress.toLong()
                    AppLogger.instance.log(
                        AppUtils.decodeString("", "") + progress +
                            AppUtils.decodeString("", "") + (value / 10.0f).toInt() * 10 +
                            AppUtils.decodeString("", "") + WaterUtils.formatAmount(amount)
                    )
                    val prefs = AppPreferences
                    if (prefs.pendingValue() >= 0f) {
                        prefs.applyPendingValue()
                    }
                    activity.binding.cupView.updateLevel(value)
                    val unit = prefs.unitType
                    var selected = 10L
                    // Units other than these two move in steps of 10.
                    if (unit != DrinkUnit.OZ_US.code && unit != DrinkUnit.OZ_UK.code) {
                        // Only non-ounce units are snapped; for example, 153 becomes 150. Ounce
                        // units keep the raw progress.
                        amount = (seekBar!!.progress.toFloat() / 10).toInt() * 10L
                    }
                    // Values below 10, such as a snapped 0, fall back to 10.
                    if (amount >= 10L) {
                        selected = amount
                    }
                    activity.selectedAmount = selected
                    activity.textEdited = true
                    activity.binding.amountInput.setText(WaterUtils.formatAmount(selected))
                    val input: View = activity.binding.amountInput
                    val imm = input.context.getSystemService(AppUtils.decodeString("", "")) as InputMethodManager
                    imm.hideSoftInputFromWindow(input.windowToken, 0)
                    input.clearFocus()
                    if (activity.presetIndex != 0) {
                        activity.presetIndex = 0
                    }
                    activity.showAmount(selected)
                }
            }
            else -> if (fromUser) {
                val value = progress.toFloat()
                val views = (target as BeginnerMaskWaterSettingCupView).binding
                (views.cupView as WaterCupView).setProgress(value)
                val input: TextView = views.amountInput as EditText
                // The field shows the truncated progress, and the unit label is refreshed on every
                // move.
                input.setText(WaterUtils.formatAmount(value.toLong()))
                views.unitText.setText(WaterUtils.unitName())
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        when (kind) {
            0 -> {
                (target as FullNotificationActivity).dialogShown = true
            }

            1 -> {
                val activity = target as WaterSettingActivity
                activity.seekBarTracking = true
                // A tracking event is logged each time a drag starts.
                EventTracker.trackAndLog(
                    activity,
                    AppUtils.decodeString("", "")
                )
            }

            else -> {
                // A running animation is cancelled so it does not move the cup during the drag; if
                // there is no animator, nothing happens.
                val animator = (target as BeginnerMaskWaterSettingCupView).animator
                animator?.cancel()
            }
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        when (kind) {
            0 -> {
                (target as FullNotificationActivity).dialogShown = false
            }
            1 -> {
                (target as WaterSettingActivity).seekBarTracking = false
            }
            else -> {
                AppLogger.instance.log(AppUtils.decodeString("", ""))
                val bm = target as BeginnerMaskWaterSettingCupView
                // The finish callback runs only if it is set, and always before `hide`.
                bm.onSeekFinished?.invoke()
                bm.hide()
            }
        }
    }
}

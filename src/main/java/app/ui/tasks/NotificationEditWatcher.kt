/*
 * Watches the amount field of `FullNotificationActivity` and shares its state through the
 * activity's flags. Mode 0 reacts in `afterTextChanged`: `textEdited` and `alarmEnabled` each
 * swallow one change. Other code sets `textEdited` just before a programmatic `setText`, so the
 * change that write causes is skipped. Otherwise it parses the text, clamps it to 3000, updates
 * the cup view and stores `selectedAmount`. Any other mode only recomputes `reminderScheduled` in
 * `onTextChanged`, and the mode-0 path reads that flag to drop the last typed character.
 */
package app.ui.tasks

import android.text.Editable
import android.text.TextWatcher
import app.core.WaterUtils
import app.util.AppUtils
import app.water.AppPreferences
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FullNotificationActivity

/**
 * Text watcher for the amount input of [FullNotificationActivity]. Mode 0 applies the
 * edited amount in [afterTextChanged]; any other mode only updates the activity's
 * flag in [onTextChanged].
 */
class NotificationEditWatcher(
    val activity: FullNotificationActivity,
    val mode: Int,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Only modes other than 0 do anything here.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> {}
            else -> {
                val text = s?.toString()
                if (text != null) {
                    // Without the marker the flag keeps its previous value. With it, a 6-character
                    // text whose marker is at index 2 gives 6 - 2 = 4, so the flag is true; with
                    // the marker at index 3 it gives 3, so the flag is false.
                    if (text.contains(AppUtils.decodeString("", ""), false)) {
                        // Set when at least four characters start at the last marker.
                        activity.reminderScheduled =
                            text.length - text.lastIndexOf(AppUtils.decodeString("", "")) >= 4
                    }
                }
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        when (mode) {
            0 -> {
                // Consumes the change caused by this class's own `setText` calls and clears the
                // flag for the next edit.
                if (activity.textEdited) {
                    activity.textEdited = false
                } else if (activity.alarmEnabled) {
                    activity.alarmEnabled = false
                } else if (editable != null) {
                    val number: Number = if (editable.length > 0) {
                        try {
                            val text = editable.toString()
                            if (activity.reminderScheduled) {
                                // Set before `setText` so the change it triggers is skipped by the
                                // first branch above.
                                activity.textEdited = true
                                val input = activity.binding.amountInput
                                input.setText(text.substring(0, text.length - 1))
                                activity.binding.amountInput.setSelection(activity.binding.amountInput.text.length)
                            }
                            // Invalid input returns here, leaving the selection and the cup
                            // untouched.
                            if (FullNotificationActivity.isInvalidInput(activity, editable)) {
                                return
                            }
                            val parsed = text.toDouble()
                            // Zero is shown as the minimum of 10 and returns early, so the cup
                            // view is not updated.
                            if (parsed == 0.0) {
                                activity.selectedAmount = 10L
                                activity.showAmount(10L)
                                return
                            }
                            var amount = WaterUtils.roundAmount(parsed).toDouble()
                            val prefs = AppPreferences
                            // A pending preference value is applied when it is non-negative, 0f
                            // included.
                            if (prefs.pendingValue() >= 0f) {
                                prefs.applyPendingValue()
                            }
                            // Typing 3500 writes the formatted 3000 back into the field, with
                            // `textEdited` set so that echo is ignored, and continues with 3000.
                            if (amount > 3000.0) {
                                activity.textEdited = true
                                activity.binding.amountInput.setText(
                                    WaterUtils.formatAmount(Math.round(3000.0))
                                )
                                activity.binding.amountInput.setSelection(
                                    WaterUtils.formatAmount(Math.round(3000.0)).length
                                )
                                amount = 3000.0
                            }
                            val binding = activity.binding
                            val selected = activity.selectedAmount
                            // The capacity is set from the previous `selectedAmount`, because the
                            // new amount is stored only afterwards.
                            binding.cupView.setCapacity(selected, false)
                            activity.binding.cupView.setProgress(amount.toFloat())
                            activity.showAmount(Math.round(amount))
                            // A typed amount deselects any preset by resetting the index to 0.
                            if (activity.presetIndex != 0) {
                                activity.presetIndex = 0
                            }
                            activity.selectedAmount = Math.round(amount)
                            amount
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // A parse failure calls `resetDuration` and falls back to 10.
                            activity.resetDuration()
                            10
                        }
                    } else {
                        // An empty field also calls `resetDuration` without touching the cup.
                        activity.resetDuration()
                        10
                    }
                    number.toInt()
                }
            }
            else -> {}
        }
    }
}

/*
 * Handles clicks in InputDialog's goal picker. The action code fixed at construction picks the
 * branch: 0 and 1 switch between the preset and custom options, 2 validates and applies the
 * amount, and any other code just dismisses. On confirm, the text comes from the field that
 * matches the dialog's selected flag. It is sanitized, parsed as a double and converted with
 * WaterUtils.convertToMlLong, and it is accepted only if it falls between 600 and 6000 inclusive.
 * An accepted value goes to the NewUserGuideDoneActivity behind the dialog's listener, which
 * redraws the goal, stores the preset choice, applies the goal and logs an event before the dialog
 * closes.
 */
package app.dialog

import android.view.View
import app.binding2.EditDialogBinding
import app.core.EventTracker
import app.core.WaterUtils
import app.ui.ToastHelper
import app.util.AppUtils
import app.water.AppPreferences
import app.water.WaterHelper
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.NewUserGuideDoneActivity

/**
 * InputDialog.onCreate creates one instance per clickable view, and action never changes
 * afterwards.
 */
class DialogActionListener(
    val dialog: InputDialog,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val inputDialog = dialog
        when (action) {
            0 -> {
                inputDialog.updateSelection(true)
            }
            1 -> {
                inputDialog.updateSelection(false)
            }
            2 -> {
                // Validate the chosen amount and hand it to the guide screen
                val isSelected = inputDialog.selected
                val control = inputDialog.binding.control
                // A selected value of true means the preset option, so the displayed preset text
                // is validated instead of the typed field, and both options pass the same range
                // checks.
                val editText = if (isSelected) {
                    (control as EditDialogBinding).presetValue
                } else {
                    (control as EditDialogBinding).inputField
                }

                val text = editText.text.toString()
                val sanitized = WaterHelper.sanitizeNumber(text)
                // Each failing branch shows its own toast and yields false to null, so nothing
                // below runs and the dialog stays open for another try.
                val result: Pair<Boolean, Long?> = if (sanitized.isBlank()) {
                    ToastHelper.showInvalidInput(inputDialog.context)
                    false to null
                } else {
                    val numValue = sanitized.toDoubleOrNull()
                    if (numValue == null) {
                        ToastHelper.showInvalidInput(inputDialog.context)
                        false to null
                    } else {
                        // The limits are compared after conversion. For example, a converted 500
                        // shows the too-low message with 600 formatted, and exactly 6000 is
                        // accepted because both tests are strict.
                        val volumeLong = WaterUtils.convertToMlLong(numValue)
                        when {
                            volumeLong < 600L -> {
                                ToastHelper.showMessage(
                                    inputDialog.context,
                                    inputDialog.context.getString(
                                        R.string.invalid_volume_too_low,
                                        WaterUtils.formatWithUnit(600L, false)
                                    )
                                )
                                false to null
                            }
                            volumeLong > 6000L -> {
                                ToastHelper.showMessage(
                                    inputDialog.context,
                                    inputDialog.context.getString(
                                        R.string.invalid_volume_too_high,
                                        WaterUtils.formatWithUnit(6000L, false)
                                    )
                                )
                                false to null
                            }
                            else -> true to volumeLong
                        }
                    }
                }
                val isValid = result.first
                val volume = result.second
                if (isValid && volume != null) {
                    val listener = inputDialog.listener
                    // With no listener, a valid amount is dropped, but the dialog is still
                    // dismissed below.
                    if (listener != null) {
                        val useRecommended = inputDialog.selected
                        // The cast assumes the listener's target is NewUserGuideDoneActivity; any
                        // other target throws ClassCastException here.
                        val activity = listener.target as NewUserGuideDoneActivity
                        activity.goalVolume = volume
                        val goalBinding = activity.binding
                        // goalVolume is assigned first, so the label is formatted from the stored
                        // value.
                        val formatted = WaterUtils.formatWithUnit(activity.goalVolume, true)
                        goalBinding.goalText.text = formatted
                        val resizeBinding = activity.binding
                        // Refits the label's text size now that its contents have changed, using
                        // two dimension resources and the values 0 and 12.
                        app.core.DisplayUtils.fitTextSize(
                            resizeBinding.goalText,
                            activity.resources.getDimension(2131166460),
                            activity.resources.getDimension(2131166377),
                            0,
                            12
                        )
                        AppPreferences.useRecommendedGoal = useRecommended
                        // applyGoal and updateButtonState run only after the preset flag has been
                        // stored.
                        activity.applyGoal(activity.goalVolume)
                        activity.updateButtonState(false)
                        // Preset and custom confirmations log separate event names.
                        val eventName = if (useRecommended) {
                            AppUtils.decodeString("", "")
                        } else {
                            AppUtils.decodeString("", "")
                        }
                        EventTracker.trackEvent(activity, eventName)
                    }
                    // Reached only for an amount inside the range, whether or not a listener was
                    // present.
                    inputDialog.dismiss()
                }
            }
            else -> {
                // Action 3, wired in InputDialog.onCreate, and any unknown code only close the
                // dialog.
                inputDialog.dismiss()
            }
        }
    }
}

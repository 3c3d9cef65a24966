/*
 * Handles taps on the setup-done screen, with the mode chosen at construction picking the action.
 * Mode 0 opens an InputDialog seeded from the screen's input field. Modes 1 to 4 store a drink
 * unit on the activity, and any other mode reports the chosen unit and ends setup.
 */
package app.ui.tasks

import android.view.View
import app.callbacks.DialogConfirmListener
import app.core.DrinkUnit
import app.core.EventTracker
import app.dialog.InputDialog
import app.binding2.EditDialogBinding
import app.water.AppPreferences
import app.water.WaterHelper
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.NewUserGuideDoneActivity

/**
 * Click listener for NewUserGuideDoneActivity.
 *
 * Modes:
 *   0 = open the input dialog prefilled with the current value
 *   1 = select DrinkUnit.LITRE
 *   2 = select DrinkUnit.OUNCE
 *   3 = select DrinkUnit.CUP
 *   4 = select DrinkUnit.BOTTLE
 *   else = track the chosen unit and finish setup
 */
class DoneActivityClickListener(
    val activity: NewUserGuideDoneActivity,
    val mode: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                EventTracker.trackIfEnabled(activity, strings.StringDecoder.decodeString("", ""))
                val inputDialog = InputDialog(activity)
                val binding = activity.binding
                val text = binding.input.text.toString()
                // The raw field text is sanitized before it is prefilled, so the dialog starts
                // from the cleaned number rather than the field's literal text.
                val sanitized = WaterHelper.sanitizeNumber(text)
                val editText = (inputDialog.binding.control as EditDialogBinding).editText
                editText.setText(sanitized)
                // Places the cursor after the last character, so typing appends to the prefilled
                // value.
                editText.setSelection(editText.length())
                inputDialog.listener = DialogConfirmListener(activity, 8)
                inputDialog.show()
                EventTracker.trackIfEnabled(activity, strings.StringDecoder.decodeString("", ""))
            }
            1 -> {
                activity.unit = DrinkUnit.LITRE
            }
            2 -> {
                activity.unit = DrinkUnit.OUNCE
            }
            3 -> {
                activity.unit = DrinkUnit.CUP
            }
            4 -> {
                activity.unit = DrinkUnit.BOTTLE
            }
            else -> {
                // The event is picked from the stored selectedTab preference, not from
                // activity.unit. Any id other than OUNCE, CUP or BOTTLE falls through to the last
                // event name.
                val selectedTab = AppPreferences.instance.selectedTab
                EventTracker.trackIfEnabled(
                    activity,
                    if (selectedTab == DrinkUnit.OUNCE.id) {
                        strings.StringDecoder.decodeString("", "")
                    } else if (selectedTab == DrinkUnit.CUP.id) {
                        strings.StringDecoder.decodeString("", "")
                    } else if (selectedTab == DrinkUnit.BOTTLE.id) {
                        strings.StringDecoder.decodeString("", "")
                    } else {
                        strings.StringDecoder.decodeString("", "")
                    }
                )
                EventTracker.trackIfEnabled(activity, strings.StringDecoder.decodeString("", ""))
                // Runs only after both tracking calls have been issued.
                activity.finishSetup()
            }
        }
    }
}

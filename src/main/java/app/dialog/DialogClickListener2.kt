/*
 * Handles the two buttons of DateTimePickerDialog. Mode 0 closes the dialog. Any other mode
 * validates the typed amount, rebuilds the picked moment from the date, hour and minute pickers,
 * and hands both to the dialog's listener before closing.
 */
package app.dialog

import android.view.View
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.widget.picker.NumberPickerView

import app.core.DrinkUnit
import app.core.WaterUtils
import util.AppUtils
import app.water.AppPreferences

import brirora.waterreminder.watertrackerapp.drinkwater.R

import java.util.Calendar

class DialogClickListener2(val dialog : DateTimePickerDialog, val mode : Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> dialog.dismiss()
            else -> {
                val text = dialog.binding.fourthView as EditText
                val amountText = text.text.toString().trim()
                // Blank input closes the dialog without notifying the listener.
                if (amountText.isEmpty()) {
                    dialog.dismiss()
                    return
                }

                var fAmount = WaterUtils.instance.parseVolume(text.text.toString())
                // An untouched placeholder sends originalMillis instead of the parsed value.
                val lAmount = when (amountText) {
                    dialog.placeholderText.value -> dialog.originalMillis
                    else -> WaterUtils.convertToMlLong(fAmount)
                }
                // The parsed amount is scaled for the selected unit and rounded half up to two
                // decimals for the lower bound; e.g. 0.2 on the second unit gives 200 / 33.8 =
                // 5.92, below 10, so it is rejected.
                val amount = when (AppPreferences.instance.selectedTab) {
                    DrinkUnit.FIRST.index -> java.math.BigDecimal(fAmount * 1000.0).setScale(2, java.math.RoundingMode.HALF_UP).toDouble()
                    DrinkUnit.SECOND.index -> java.math.BigDecimal(fAmount * 1000 / 33.8).setScale(2, java.math.RoundingMode.HALF_UP).toDouble()
                    DrinkUnit.THIRD.index -> java.math.BigDecimal(fAmount * 1000 / 35.2).setScale(2, java.math.RoundingMode.HALF_UP).toDouble()
                    else -> fAmount
                }
                // Out-of-range input shows a toast and leaves the dialog open.
                if (amount < 10.0 || lAmount > 3000) {
                    Toast.makeText(dialog.getContext(), dialog.getContext().resources.getString(R.string.S_25),Toast.LENGTH_SHORT).show()
                    return
                }
                val calendar = Calendar.getInstance()
                val currentTimeMillis = System.currentTimeMillis()
                // Maps the picker index back to the day shift used when the list was built: with
                // 301 entries, index 300 gives shift 0 and index 0 gives shift 300, applied to the
                // current clock rather than to the dialog's construction time.
                val offsetDays = dialog.dateEntries.size - 1 - (dialog.binding.sixthView as NumberPickerView).value
                val shiftedTime = AppUtils.shiftDays(offsetDays, currentTimeMillis)
                calendar.timeInMillis = shiftedTime
                // The hour and minute picker values are set directly as 24-hour fields; seconds
                // and milliseconds keep the current clock's values.
                calendar.set(Calendar.HOUR_OF_DAY, (dialog.binding.seventhView as NumberPickerView).value)
                calendar.set(Calendar.MINUTE, (dialog.binding.eighthView as NumberPickerView).value)
                dialog.listener?.onRangeChanged(lAmount, calendar.timeInMillis)
                dialog.dismiss()
            }
        }
    }
}

/*
 * Supplies an option list to a DateTimePickerDialog, chosen by kind. Kinds 0, 1, 3 and 4 load
 * string arrays from resources. Kind 2 returns the day labels when is24Hour is set and the month
 * labels otherwise. Any other kind returns originalMillis formatted by WaterUtils.formatVolume.
 */
package app.dialog

import brirora.waterreminder.watertrackerapp.drinkwater.R
import app.core.WaterUtils

class OptionsSupplier(
    val owner: DateTimePickerDialog,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        val result: Any?
        when (kind) {
            0 ->
                result = owner.getContext().resources.getStringArray(R.array.ui_option_values)
            1 ->
                result = owner.getContext().resources.getStringArray(R.array.ui_option_values_b)
            2 -> {
                if (owner.is24Hour) {
                    result = owner.dayLabels.value as Array<String>
                } else {
                    result = owner.monthLabels.value as Array<String>
                }
            }
            3 ->
                result = owner.getContext().resources.getStringArray(R.array.ui_option_values_c)
            4 ->
                result = owner.getContext().resources.getStringArray(R.array.ui_option_modes)
            else ->
                result = WaterUtils.formatVolume(owner.originalMillis)
        }
        return result
    }
}

/*
 * Reacts to the weight dialog's pickers, and the constructor's argument order picks the mode.
 * WeightPicker.bind sets the dialog-first form (mode 0) on the unit picker and the picker-first
 * form (mode 1) on the integer picker. In mode 0 it rebuilds both value lists for the new unit and
 * reselects entries in them; in mode 1 it rebuilds only the decimal list. Mode 0 ends with
 * readWeight and mode 1 starts with it. readWeight writes the pickers' values back to the dialog's
 * weight, and both modes share the WeightPicker's lists and range.
 */
package app.dialog

import androidx.appcompat.widget.picker.NumberPickerView
import app.binding2.ChartProgressBinding
import app.events.CrashFileStore
import app.picker.PickerListener
import app.util4.AppIdProvider

class WeightChangeListener : PickerListener {
    val mode: Int
    val controller: WeightPicker
    val dialog: WeightDialog
    val binding: ChartProgressBinding

    constructor(controller: WeightPicker, dialog: WeightDialog, binding: ChartProgressBinding) {
        this.mode = 1
        this.controller = controller
        this.dialog = dialog
        this.binding = binding
    }

    constructor(dialog: WeightDialog, controller: WeightPicker, binding: ChartProgressBinding) {
        this.mode = 0
        this.dialog = dialog
        this.controller = controller
        this.binding = binding
    }

    override fun onValueChanged(picker: NumberPickerView, oldValue: Int, newValue: Int) {
        if (this.mode == 0) {
            // The unit picker changed: rebuild both value pickers for the new unit
            this.dialog.unit = if (this.controller.unitLabels[newValue] == "") 1 else 0
            // Clamping comes before the display weight is derived, so the lists are built from a
            // weight already inside the range.
            this.controller.clampWeight()
            this.controller.weight = AppIdProvider.displayWeight(this.dialog.weight, this.dialog.unit)
            this.controller.kgValues =
                CrashFileStore.integerValues(
                    this.controller.range.first,
                    this.controller.range.last,
                    AppIdProvider.isKg(this.dialog.unit)
                )
            val kgPickerView = this.binding.progressView as NumberPickerView
            kgPickerView.o(this.controller.kgValues)
            kgPickerView.maxValue = this.controller.kgValues.size - 1
            this.controller.gramValues =
                CrashFileStore.decimalValues(
                    this.controller.weight,
                    AppIdProvider.minWeight(this.controller.range, this.dialog.unit),
                    AppIdProvider.maxWeight(this.controller.range, this.dialog.unit)
                )
            val gramPickerView = this.binding.chart as NumberPickerView
            // The decimal entries and maxValue are replaced only when the new entry count differs
            // from the view's current maxValue plus one.
            if (this.controller.gramValues.size - 1 != gramPickerView.maxValue) {
                gramPickerView.o(this.controller.gramValues)
                gramPickerView.maxValue = this.controller.gramValues.size - 1
            }
            val integerPart = AppIdProvider.integerPart(this.controller.weight)
            var decimalPart = AppIdProvider.decimalPart(this.controller.weight)
            val kgValues = this.controller.kgValues
            val gramValues = this.controller.gramValues
            // Snap to the first or last entry when the weight falls outside the picker values
            val selectedInteger: Int
            // lastOrNull()!! and firstOrNull()!! throw if a list is empty. Example: if the integer
            // part is 240 and the last entry is 230, then 230 and the last decimal entry are
            // selected.
            if (integerPart.toInt() > kgValues.lastOrNull()!!.toInt()) {
                decimalPart = gramValues.lastOrNull()!!
                selectedInteger = kgValues.lastOrNull()!!.toInt()
            } else if (integerPart.toInt() < kgValues.firstOrNull()!!.toInt()) {
                decimalPart = gramValues.firstOrNull()!!
                selectedInteger = kgValues.firstOrNull()!!.toInt()
            } else {
                selectedInteger = integerPart.toInt()
            }

            // indexOf gives -1 when the chosen text is not among the entries.
            kgPickerView.value = kgValues.indexOf(selectedInteger.toString())
            gramPickerView.value = gramValues.indexOf(decimalPart)
            // readWeight stores the reselected values as the dialog's weight, so the snap also
            // corrects the stored weight.
            this.controller.readWeight()
        } else {
            // This read comes first so that the dialog's weight holds the newly chosen integer
            // part before the decimal list, which depends on that weight, is rebuilt.
            this.controller.readWeight()
            this.controller.weight = AppIdProvider.displayWeight(this.dialog.weight, this.dialog.unit)
            this.controller.gramValues =
                CrashFileStore.decimalValues(
                    this.controller.weight,
                    AppIdProvider.minWeight(this.controller.range, this.dialog.unit),
                    AppIdProvider.maxWeight(this.controller.range, this.dialog.unit)
                )
            val gramPickerView = this.binding.chart as NumberPickerView
            if (this.controller.gramValues.size - 1 != gramPickerView.maxValue) {
                gramPickerView.o(this.controller.gramValues)
                gramPickerView.maxValue = this.controller.gramValues.size - 1
            }
        }
    }
}

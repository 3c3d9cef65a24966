/*
 * Binds the weight dialog's three number pickers (integer, decimal and unit) and keeps their entry
 * lists for WeightChangeListener. bind styles the pickers and clamps the dialog's weight. It then
 * builds each list, selects the current value and attaches the listeners. clampWeight and
 * readWeight both read the dialog's unit, so the lists and the stored weight agree. The dialog's
 * weight is kept in pounds, while range is in kilograms.
 */
package app.dialog

import android.graphics.Typeface
import androidx.appcompat.widget.picker.NumberPickerView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.binding2.ChartProgressBinding
import app.events.CrashFileStore
import app.callbacks.DialogConfirmListener
import kotlin.ranges.IntRange as WeightRange
import app.util4.AppIdProvider

class WeightPicker(
    val dialog: WeightDialog,
    val binding: ChartProgressBinding
) : BaseViewHolder2(binding.root as ConstraintLayout) {
    lateinit var kgValues: Array<String>
    lateinit var gramValues: Array<String>
    lateinit var unitLabels: Array<String>
    /**
     * Kilogram bounds: 20..230 kg becomes about 44.09..507.06 lb once multiplied by
     * 2.2046226218487757.
     */
    val range = WeightRange(20, 230)
    /**
     * Starts as the dialog's stored weight, but bind replaces it with the display value for the
     * dialog's unit.
     */
    var weight = this.dialog.weight

    override fun bind() {
        val kgPicker = this.binding.progressView as NumberPickerView
        val gramPicker = this.binding.chart as NumberPickerView
        val unitPicker = this.binding.titleView as NumberPickerView
        kgPicker.setContentNormalTextTypeface(
            Typeface.create(ResourcesCompat.getFont(this.dialog.context, 2131296263), Typeface.NORMAL)
        )
        gramPicker.setContentNormalTextTypeface(
            Typeface.create(ResourcesCompat.getFont(this.dialog.context, 2131296263), Typeface.NORMAL)
        )
        unitPicker.setContentNormalTextTypeface(
            Typeface.create(ResourcesCompat.getFont(this.dialog.context, 2131296263), Typeface.NORMAL)
        )
        kgPicker.setContentSelectedTextTypeface(
            Typeface.create(ResourcesCompat.getFont(this.dialog.context, 2131296263), Typeface.BOLD)
        )
        gramPicker.setContentSelectedTextTypeface(
            Typeface.create(ResourcesCompat.getFont(this.dialog.context, 2131296263), Typeface.BOLD)
        )
        unitPicker.setContentSelectedTextTypeface(
            Typeface.create(ResourcesCompat.getFont(this.dialog.context, 2131296263), Typeface.BOLD)
        )
        // Clamping first keeps the derived display weight, and with it the selected entries,
        // inside the lists built from range.
        this.clampWeight()
        this.weight = AppIdProvider.displayWeight(this.dialog.weight, this.dialog.unit)
        this.kgValues =
            CrashFileStore.integerValues(
                this.range.first,
                this.range.last,
                AppIdProvider.isKg(this.dialog.unit)
            )
        kgPicker.setDisplayedValues(this.kgValues)
        kgPicker.maxValue = this.kgValues.size - 1
        kgPicker.minValue = 0
        kgPicker.value = this.kgValues.indexOf(
            AppIdProvider.integerPart(this.weight)
        )
        this.gramValues =
            CrashFileStore.decimalValues(
                this.weight, AppIdProvider.minWeight(this.range, this.dialog.unit),
                AppIdProvider.maxWeight(this.range, this.dialog.unit)
            )
        gramPicker.setDisplayedValues(this.gramValues)
        gramPicker.maxValue = this.gramValues.size - 1
        gramPicker.minValue = 0
        gramPicker.value = this.gramValues.indexOf(
            AppIdProvider.decimalPart(this.weight)
        )
        this.unitLabels = arrayOf("", "")
        unitPicker.setDisplayedValues(this.unitLabels)
        unitPicker.maxValue = 1
        unitPicker.minValue = 0
        unitPicker.value = this.unitLabels.indexOf(if (this.dialog.unit != 1) "" else "")
        // Unit changes go to the dialog-first WeightChangeListener (mode 0) and integer changes go
        // to the picker-first one (mode 1).
        unitPicker.setOnValueChangedListener(
            WeightChangeListener(this.dialog, this, this.binding)
        )
        kgPicker.setOnValueChangedListener(
            WeightChangeListener(this, this.dialog, this.binding)
        )
        gramPicker.setOnValueChangedListener(
            DialogConfirmListener(
                this,
                10
            )
        )
    }

    // Keeps the dialog's weight inside the range of the pickers
    fun clampWeight() {
        // Both branches bound the same pound value: the first converts it to kilograms before
        // comparing, and the second converts the bounds to pounds. Example: 30 lb is 13.61 kg,
        // which is below 20, so the weight becomes 44.09 lb.
        val range = this.range
        if (AppIdProvider.isKg(this.dialog.unit)) {
            if (this.dialog.weight * 0.45359237 < range.first) {
                this.dialog.weight = range.first * 2.2046226218487757
            }
            if (this.dialog.weight * 0.45359237 > range.last) {
                this.dialog.weight = range.last * 2.2046226218487757
            }
        } else {
            if (this.dialog.weight < range.first * 2.2046226218487757) {
                this.dialog.weight = range.first * 2.2046226218487757
            }
            if (this.dialog.weight > range.last * 2.2046226218487757) {
                this.dialog.weight = range.last * 2.2046226218487757
            }
        }
    }

    fun readWeight() {
        val tempWeight =
            (this.binding.progressView as NumberPickerView).contentByCurrValue +
                (this.binding.chart as NumberPickerView).contentByCurrValue
        this.dialog.weight = if (AppIdProvider.isKg(this.dialog.unit)) {
            tempWeight.toDouble() * 2.2046226218487757
        } else {
            tempWeight.toDouble()
        }
    }
}

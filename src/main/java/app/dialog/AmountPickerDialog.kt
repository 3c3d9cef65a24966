/*
 * Shows a bottom sheet with two number pickers, a type and an amount, and reports the chosen pair
 * to a DialogContent listener. The init block inflates the layout, throws naming any missing
 * child, builds the binding and the label arrays, then calls the overridden setContentView, which
 * attaches the sheet callback, adjusts target and fills both pickers. That override reads binding
 * and the label arrays, so they are assigned before the call. confirm turns the label under the
 * amount picker into a number and then dismisses.
 */
package app.dialog

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.picker.NumberPickerView
import app.binding2.SettingsBinding
import app.callbacks.CallbackDispatcher
import app.callbacks.DialogConfirmListener
import app.listener.DialogContent
import app.ui.DismissAction
import fonts.FontLoader
import app.views.ViewFinder
import app.water.WaterHelper
import bottomsheet.SheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * selected is the type picker's starting index, expected within 0..3 for the four type labels;
 * target is an amount whose tens choose the starting amount index.
 */
class AmountPickerDialog(
    activity: Activity,
    var selected: Int,
    var target: Int
) : SheetDialog(activity) {

    val binding: SettingsBinding
    /**
     * Set in setContentView to target / 10 before any use in this class.
     */
    var couponInfo = 0x01
    val typeLabels: Array<String>
    val amountLabels: Array<String>
    val amountLabelsFromOne: Array<String>
    var listener: DialogContent? = null

    override fun onStart() {
        super.onStart()
        setOnDismissListener(DismissAction(this, 5))
    }

    init {
        val view = layoutInflater.inflate(2131558525, null, false)
        fun missingView(id: Int): Nothing =
            throw NullPointerException(strings.StringDecoder.decode("", "") + view.resources.getResourceName(id))

        val cancelView = ViewFinder.findChildView(2131361980, view) as TextView? ?: missingView(2131361980)
        val confirmView = ViewFinder.findChildView(2131361984, view) as TextView? ?: missingView(2131361984)
        val minutePicker = ViewFinder.findChildView(2131362588, view) as NumberPickerView? ?: missingView(2131362588)
        val hourPicker = ViewFinder.findChildView(2131362589, view) as NumberPickerView? ?: missingView(2131362589)
        ViewFinder.findChildView(2131362594, view) as LinearLayout? ?: missingView(2131362594)
        ViewFinder.findChildView(2131362670, view) as TextView? ?: missingView(2131362670)
        ViewFinder.findChildView(2131362970, view) as TextView? ?: missingView(2131362970)
        val root = view as LinearLayout
        binding = SettingsBinding(root, cancelView, confirmView, minutePicker, hourPicker, 2)

        val cancel = context.resources.getString(2131886528)
        val oz = context.resources.getString(2131886414).lowercase()
        val ml = context.resources.getString(2131886413).lowercase()

        typeLabels = arrayOf("0$oz", "1$ml", "2$oz", "3$oz")

        amountLabels = arrayOf(
            "0$cancel",
            strings.StringDecoder.decode("", "") + cancel,
            strings.StringDecoder.decode("", "") + cancel,
            strings.StringDecoder.decode("", "") + cancel,
            strings.StringDecoder.decode("", "") + cancel,
            strings.StringDecoder.decode("", "") + cancel
        )

        amountLabelsFromOne = arrayOf(
            strings.StringDecoder.decode("", "") + cancel,
            strings.StringDecoder.decode("", "") + cancel,
            strings.StringDecoder.decode("", "") + cancel,
            strings.StringDecoder.decode("", "") + cancel,
            strings.StringDecoder.decode("", "") + cancel
        )

        setContentView(root)

        // Both pickers use the same font resource, regular for the other rows and bold for the
        // selected one.
        minutePicker.setContentNormalTextTypeface(Typeface.create(FontLoader.getFont(context, 2131296263), Typeface.NORMAL))
        hourPicker.setContentNormalTextTypeface(Typeface.create(FontLoader.getFont(context, 2131296263), Typeface.NORMAL))
        minutePicker.setContentSelectedTextTypeface(Typeface.create(FontLoader.getFont(context, 2131296263), Typeface.BOLD))
        hourPicker.setContentSelectedTextTypeface(Typeface.create(FontLoader.getFont(context, 2131296263), Typeface.BOLD))
    }

    override fun setContentView(view: View) {
        super.setContentView(view)

        val any = view.parent
        // BottomSheetBehavior.from throws IllegalArgumentException unless the content's parent has
        // a BottomSheetBehavior in its layout params.
        val behavior = BottomSheetBehavior.from(any as View)
        behavior.addBottomSheetCallback(BottomSheetCallback(behavior, 0))

        // With selected 0 the amount index is target / 10 - 1, so target is raised to at least 10
        // to keep that index at 0 or above. Example: selected 0 and target 5 give target 10,
        // couponInfo 1, index 0; selected 2 and target 35 give couponInfo 3, index 3.
        if (selected == 0 && target < 10) { target = 10 }
        couponInfo = (target / 10)

        val minutePicker = binding.subtitleView as NumberPickerView
        minutePicker.o(typeLabels)

        minutePicker.maxValue = typeLabels.size - 1
        minutePicker.minValue = 0
        minutePicker.value = selected
        minutePicker.setOnValueChangedListener(CallbackDispatcher(10, this, binding))

        (binding.divider as NumberPickerView).let { hour ->
            if (selected == 0) {
                // amountLabelsFromOne has five entries (index 0..4) and amountLabels six (index
                // 0..5), so couponInfo is expected in 1..5 or 0..5 respectively.
                hour.o(amountLabelsFromOne)

                hour.maxValue = amountLabelsFromOne.size - 1
                hour.minValue = 0
                hour.value = couponInfo -1
            } else {
                hour.o(amountLabels)

                hour.maxValue = amountLabels.size - 1
                hour.minValue = 0
                hour.value = couponInfo
            }
        }

        (binding.divider as NumberPickerView).setOnValueChangedListener(DialogConfirmListener(this, 11))

        (binding.idView as TextView).setOnClickListener(DialogClickListener(this, 0))
        (binding.titleView as TextView).setOnClickListener(DialogClickListener(this, 1))
    }

    /**
     * A null listener skips the report; a failed parse or an exception from setAmount is printed,
     * and dismiss runs in every case.
     */
    fun confirm() {
        val picker = binding.divider as NumberPickerView
        val labels = picker.displayedValues
        val hourString = labels[picker.value]
        try { listener?.setAmount(selected, WaterHelper.sanitizeNumber(hourString).toInt()) } catch (e: Exception) { e.printStackTrace() }
        dismiss()
    }
    fun dismissPicker() { dismiss() }
}

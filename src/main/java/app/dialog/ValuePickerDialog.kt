/*
 * Bottom-sheet dialog that shows one list of strings in a NumberPickerView, plus a second list
 * when hasSecondary is true. init inflates the layout, fails on any missing view, builds
 * PickerBinding and then calls setContentView. That override loads the arrays into the pickers,
 * sets their ranges and starting positions from selectedIndex and secondaryIndex, and attaches
 * change and click listeners built around this dialog. Results are meant for callback2, which is
 * also exposed as onSelected.
 */
package app.dialog

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.picker.NumberPickerView
import brirora.waterreminder.watertrackerapp.drinkwater.R
import app.binding2.PickerBinding
import androidx.core.content.res.ResourcesCompat as FontResources
import app.text.StringCodec
import app.views.ViewFinder
import bottomsheet.SheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * selectedIndex is the starting position within values, from 0 to values.size - 1. secondaryIndex
 * plays the same role for secondaryValues, and is used only when hasSecondary is true.
 */
class ValuePickerDialog(
    val activity10: Activity,
    @JvmField val values: Array<String>,
    @JvmField var selectedIndex: Int,
    @JvmField val secondaryValues: Array<String> = arrayOf(),
    @JvmField var secondaryIndex: Int = 0,
    @JvmField val hasSecondary: Boolean = false
) : SheetDialog(activity10) {

    val binding: PickerBinding
    /**
     * Null until set, either directly or through onSelected; both names refer to this one field.
     */
    @JvmField var callback2: PickerCallback? = null

    init {
        // Inflated with no parent; the view gets attached later through setContentView.
        val view = layoutInflater.inflate(R.layout.picker, null, false)
        // Each required view is looked up, and a missing one throws missingView's exception with
        // the resource name instead of leaving a null in binding.
        val cancelView = ViewFinder.findChild(R.id.btn_cancel, view) as TextView?
            ?: throw missingView(view, R.id.btn_cancel)
        val confirmView = ViewFinder.findChild(R.id.btn_confirm, view) as TextView?
            ?: throw missingView(view, R.id.btn_confirm)
        val firstPicker = ViewFinder.findChild(R.id.picker_left, view) as NumberPickerView?
            ?: throw missingView(view, R.id.picker_left)
        val secondPicker = ViewFinder.findChild(R.id.picker_center, view) as NumberPickerView?
            ?: throw missingView(view, R.id.picker_center)
        // picker_container is only checked for presence; it is not stored in binding.
        ViewFinder.findChild(R.id.picker_container, view) as LinearLayout?
            ?: throw missingView(view, R.id.picker_container)
        val titleView = ViewFinder.findChild(R.id.tv_title, view) as TextView?
            ?: throw missingView(view, R.id.tv_title)
        val layout = view as LinearLayout
        // The views are passed in the order PickerBinding's constructor expects. The
        // setContentView override reads them back through its properties.
        binding = PickerBinding(layout, cancelView, confirmView, firstPicker, secondPicker, titleView)
        // Must come after binding is assigned, because the override below reads binding.
        setContentView(layout)

        // Unselected rows use the medium font at normal weight, and the selected row uses the same
        // font in bold.
        firstPicker.setContentNormalTextTypeface(
            Typeface.create(FontResources.getFont(context, R.font.simple_medium), Typeface.NORMAL)
        )
        secondPicker.setContentNormalTextTypeface(
            Typeface.create(FontResources.getFont(context, R.font.simple_medium), Typeface.NORMAL)
        )
        firstPicker.setContentSelectedTextTypeface(
            Typeface.create(FontResources.getFont(context, R.font.simple_medium), Typeface.BOLD)
        )
        secondPicker.setContentSelectedTextTypeface(
            Typeface.create(FontResources.getFont(context, R.font.simple_medium), Typeface.BOLD)
        )
    }

    // Error for a required view that is absent from the inflated layout
    private fun missingView(view: View, id: Int) =
        NullPointerException(StringCodec.decode("", "") + view.resources.getResourceName(id))

    override fun setContentView(view: View) {
        super.setContentView(view)
        val bottomSheetBehavior = BottomSheetBehavior.from(view.parent as View)
        // setBottomSheetCallback replaces any callback already registered, whereas
        // addBottomSheetCallback in the time picker adds to them.
        bottomSheetBehavior.setBottomSheetCallback(BottomSheetCallback(bottomSheetBehavior, 1))

        (binding.divider as NumberPickerView).o(values)
        (binding.divider as NumberPickerView).setMaxValue(values.size - 1)
        (binding.divider as NumberPickerView).setMinValue(0)
        (binding.divider as NumberPickerView).setValue(selectedIndex)
        (binding.divider as NumberPickerView).setOnValueChangedListener(ValuePickerListener(this, 0))

        // Example: three secondaryValues give a range of 0 to 2. When hasSecondary is false, the
        // second picker keeps its layout visibility and gets no listener.
        if (hasSecondary) {
            (binding.idView as NumberPickerView).setVisibility(View.VISIBLE)
            (binding.idView as NumberPickerView).o(secondaryValues)
            (binding.idView as NumberPickerView).setMaxValue(secondaryValues.size - 1)
            (binding.idView as NumberPickerView).setMinValue(0)
            (binding.idView as NumberPickerView).setValue(secondaryIndex)
            (binding.idView as NumberPickerView).setOnValueChangedListener(ValuePickerListener(this, 1))
        }

        // PickerConfirmListener kinds 0 and 1 handle the clicks on the two text views held in
        // binding.
        binding.titleView.setOnClickListener(PickerConfirmListener(this, 0))
        binding.textView.setOnClickListener(PickerConfirmListener(this, 1))
    }

    /** Told of the value(s) picked when the user confirms ([callback2]). */
    var onSelected: PickerCallback?
        get() = callback2
        set(value) {
            // Writes straight through to callback2, so whichever name was set last decides the
            // callback.
            callback2 = value
        }
}

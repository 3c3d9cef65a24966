/*
 * Bottom-sheet dialog for picking an hour and a minute with NumberPickerViews. The init block
 * inflates the layout, finds each required view (throwing if one is absent), builds the binding
 * and then calls setContentView. That override loads the lazily built label arrays, follows the
 * device's 12- or 24-hour setting and wires the buttons to ButtonClickListener, which reads the
 * picker positions back through binding. binding must be assigned before setContentView runs,
 * because the override reads it.
 */
package app.dialog

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.picker.NumberPickerView
import brirora.waterreminder.watertrackerapp.drinkwater.R
import app.ui.DismissAction
import app.binding2.EditCupDialogBinding
import androidx.core.content.ContextCompat as ColorResources
import app.core.WaterTimeFormatter
import androidx.core.content.res.ResourcesCompat as FontResources
import app.text.StringCodec
import app.views.ViewFinder
import bottomsheet.SheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * selectedHour seeds the hour picker, and in 12-hour mode it also sets the AM/PM picker. showLabel
 * reveals the secondary text view, and useDarkText chooses its color.
 */
class TimePickerDialog(
    val activity11: Activity, val selectedHour: Int,
    val selectedMinute: Int,
    val showLabel: Boolean = false,
    val useDarkText: Boolean = false,
) : SheetDialog(activity11) {

    /**
     * Assigned in init before setContentView. It is read by this dialog, ButtonClickListener and
     * AmPmPickerListener.
     */
    val binding: EditCupDialogBinding

    /**
     * Gets the hour and minute strings on confirm, and onCancel from the secondary view. When it
     * is null, confirm only dismisses the dialog.
     */
    var listener : ResultCallback?= null

    /**
     * Each list is built once, on first read, and then cached by lazy. The number tells
     * StringArrayProvider which list to build: 0 for 24-hour hours, 1 for 12-hour hours, 2 for
     * minutes and 3 for AM/PM.
     */
    val hourValues24: Lazy<Array<String>> = lazy(StringArrayProvider(this, 0)) as Lazy<Array<String>>
    val hourValues12: Lazy<Array<String>> = lazy(StringArrayProvider(this, 1)) as Lazy<Array<String>>
    val minuteValues: Lazy<Array<String>> = lazy(StringArrayProvider(this, 2)) as Lazy<Array<String>>
    val amPmValues: Lazy<Array<String>> = lazy(StringArrayProvider(this, 3)) as Lazy<Array<String>>

    init {
        // Inflated with no parent; the view gets attached later through setContentView.
        val view = layoutInflater.inflate(R.layout.dialog_time_picker, null, false)
        // Each lookup fails at once with missingView's exception naming the resource id, so
        // binding never holds a null view.
        val cancelView = ViewFinder.findChild(R.id.btn_cancel, view) as TextView?
            ?: throw missingView(view, R.id.btn_cancel)
        val confirmView = ViewFinder.findChild(R.id.btn_confirm, view) as TextView?
            ?: throw missingView(view, R.id.btn_confirm)
        val hourPicker = ViewFinder.findChild(R.id.picker_left, view) as NumberPickerView?
            ?: throw missingView(view, R.id.picker_left)
        val minutePicker = ViewFinder.findChild(R.id.picker_center, view) as NumberPickerView?
            ?: throw missingView(view, R.id.picker_center)
        val amPmPicker = ViewFinder.findChild(R.id.picker_right, view) as NumberPickerView?
            ?: throw missingView(view, R.id.picker_right)
        // picker_container is only checked for presence; it is not stored in binding.
        ViewFinder.findChild(R.id.picker_container, view) as LinearLayout?
            ?: throw missingView(view, R.id.picker_container)
        val secondaryView = ViewFinder.findChild(R.id.tv_secondary, view) as TextView?
            ?: throw missingView(view, R.id.tv_secondary)
        val titleView = ViewFinder.findChild(R.id.tv_title, view) as TextView?
            ?: throw missingView(view, R.id.tv_title)
        // The root of the inflated layout must be a LinearLayout, or this cast throws
        // ClassCastException.
        val layout = view as LinearLayout
        binding = EditCupDialogBinding(
            layout, cancelView, confirmView, hourPicker, minutePicker,
            amPmPicker, secondaryView, titleView
        )
        // This dispatches to the override below, which needs binding to be assigned already.
        setContentView(layout)
        // Unselected rows use the medium font at normal weight, and the selected row uses the same
        // font in bold.
        hourPicker.setContentNormalTextTypeface(
            Typeface.create(
                FontResources.getFont(
                    app.prefs.AppContextHolder.appContext,
                    R.font.simple_medium
                ), Typeface.NORMAL
            )
        )
        minutePicker.setContentNormalTextTypeface(
            Typeface.create(
                FontResources.getFont(
                    app.prefs.AppContextHolder.appContext,
                    R.font.simple_medium
                ), Typeface.NORMAL
            )
        )
        hourPicker.setContentSelectedTextTypeface(
            Typeface.create(
                FontResources.getFont(
                    app.prefs.AppContextHolder.appContext,
                    R.font.simple_medium
                ),
                Typeface.BOLD
            )
        )
        minutePicker.setContentSelectedTextTypeface(
            Typeface.create(
                FontResources.getFont(
                    app.prefs.AppContextHolder.appContext,
                    R.font.simple_medium
                ),
                Typeface.BOLD
            )
        )
        amPmPicker.setContentSelectedTextTypeface(
            Typeface.create(
                FontResources.getFont(
                    app.prefs.AppContextHolder.appContext,
                    R.font.simple_medium
                ),
                Typeface.BOLD
            )
        )
        amPmPicker.setContentSelectedTextTypeface(
            Typeface.create(
                FontResources.getFont(
                    app.prefs.AppContextHolder.appContext,
                    R.font.simple_medium
                ),
                Typeface.BOLD
            )
        )
    }

    // Error for a required view that is absent from the inflated layout
    private fun missingView(view: View, id: Int) =
        NullPointerException(StringCodec.decode("", "") + view.resources.getResourceName(id))

    fun setTitleText(title: String) {
        binding.titleView.text = title
    }

    override fun onStart() {
        super.onStart()
        // Set again on every start, and it replaces any dismiss listener registered earlier, since
        // a Dialog keeps only one.
        setOnDismissListener(DismissAction(this, 7))
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        // The content view's parent is the bottom-sheet container. BottomSheetBehavior.from throws
        // if that parent has no BottomSheetBehavior attached.
        val behavior = BottomSheetBehavior.from(view.parent as View)
        behavior.addBottomSheetCallback(BottomSheetCallback(behavior, 2))

        // The device's 12- or 24-hour setting, read through WaterTimeFormatter, decides which hour
        // labels are shown and whether the AM/PM column appears.
        val is24Hour = WaterTimeFormatter.is24HourFormat(context)
        if (is24Hour) {
            binding.hourPicker.o(hourValues24.value as Array<String>)
            binding.hourPicker.setValue(selectedHour)
            // GONE removes the AM/PM column from the layout entirely, so it takes up no space.
            binding.amPmPicker.visibility = View.GONE
        } else {
            binding.hourPicker.o(hourValues12.value as Array<String>)
            binding.hourPicker.setValue(selectedHour)
            // In 12-hour mode, AmPmPickerListener kinds 0 and 1 link the hour and AM/PM pickers
            // through the shared binding.
            binding.hourPicker.setOnValueChangedListener(
                        AmPmPickerListener(binding, 0)
            )
            binding.amPmPicker.visibility = View.VISIBLE
            binding.amPmPicker.o(amPmValues.value as Array<String>)
            // Example: a selectedHour of 9 selects index 0, and 14 selects index 1.
            binding.amPmPicker.value = if (selectedHour < 12) 0 else 1
            binding.amPmPicker.setOnValueChangedListener(
                AmPmPickerListener(binding, 1)
            )
        }
        binding.minutePicker.o(minuteValues.value as Array<String>)
        binding.minutePicker.setValue(selectedMinute)
        // Confirm reports the result and then dismisses. Cancel only dismisses and never calls
        // onCancel.
        binding.confirmButton.setOnClickListener(
            ButtonClickListener(this, 0))
        binding.cancelButton.setOnClickListener(
            ButtonClickListener(this, 1))
        // Unless showLabel is set, the secondary view keeps the visibility it has in the layout.
        // useDarkText chooses black over fg_70.
        if (showLabel) {
            binding.secondaryButton.visibility = View.VISIBLE
            if (useDarkText) {
                binding.secondaryButton.setTextColor(
                    ColorResources.getColor(
                        app.prefs.AppContextHolder.appContext,
                        R.color.black
                    )
                )
            } else {
                binding.secondaryButton.setTextColor(
                    ColorResources.getColor(
                        app.prefs.AppContextHolder.appContext,
                        R.color.fg_70
                    )
                )
                binding.secondaryButton.setOnClickListener(
                    ButtonClickListener(this, 2))
            }
        }
    }
}

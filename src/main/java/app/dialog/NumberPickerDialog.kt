/*
 * Bottom-sheet dialog for choosing one string from a list with a NumberPickerView. init inflates
 * the layout and binds six child views, and fails at once if any of them is missing. onCreate
 * fills the picker from the lazy values, selects the entry that equals value, formats both text
 * lines and wires up the listeners. onStart configures the sheet behavior. When the kind-0 button
 * is pressed, DialogButtonHandler reads value.
 */
package app.dialog

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.picker.NumberPickerView
import bottomsheet.SheetDialog
import app.callbacks.CallbackDispatcher
import brirora.waterreminder.watertrackerapp.drinkwater.R
import app.binding2.PickerBinding
import callback.DialogCallbacks
import strings.StringDecoder
import app.ui.DismissAction
import app.ui.DispatchLambda
import views.setOnClick

class NumberPickerDialog(
    activity: Activity,
    var value: String,
    val settings: DialogCallbacks
) : SheetDialog(activity) {

    /**
     * Assigned once in init, and only after every child lookup has succeeded.
     */
    val binding: PickerBinding
    /**
     * Built by DispatchLambda on first access. onCreate casts the result to Array<String>.
     */
    val values: Lazy<Any?>

    init {
        val inflated =
            layoutInflater.inflate(
                R.layout.sheet_countdown_timer_configuration,
                null as ViewGroup?,
                false
            )

        // Id of the first child view that could not be found
        var missingId = R.id.btnCancel
        // Before each nested lookup, missingId is set to the id about to be searched, so on
        // failure it names the first missing child. For example, if btnOK is found but picker is
        // not, missingId ends as R.id.picker.
        var found: PickerBinding? = null
        val btnCancel = app.views.ViewFinder.findChildViewById(R.id.btnCancel, inflated) as TextView?
        if (btnCancel != null) {
            missingId = R.id.btnOK
            val btnOK = app.views.ViewFinder.findChildViewById(R.id.btnOK, inflated) as TextView?
            if (btnOK != null) {
                missingId = R.id.picker
                val picker = app.views.ViewFinder.findChildViewById(R.id.picker, inflated) as NumberPickerView?
                if (picker != null) {
                    missingId = R.id.root
                    // The root LinearLayout is only checked for presence. The binding uses the
                    // inflated view itself as its root.
                    if ((app.views.ViewFinder.findChildViewById(R.id.root, inflated) as LinearLayout?) != null) {
                        missingId = R.id.tv_picker_desc
                        val description =
                            app.views.ViewFinder.findChildViewById(R.id.tv_picker_desc, inflated) as TextView?
                        if (description != null) {
                            missingId = R.id.tv_picker_title
                            val title =
                                app.views.ViewFinder.findChildViewById(R.id.tv_picker_title, inflated) as TextView?
                            if (title != null) {
                                found = PickerBinding(
                                    inflated as LinearLayout,
                                    btnCancel,
                                    btnOK,
                                    picker,
                                    description,
                                    title
                                )
                            }
                        }
                    }
                }
            }
        }

        if (found == null) {
            val name = inflated.getResources().getResourceName(missingId)
            // The resource name of the missing id is appended, so the message points at the exact
            // layout child.
            throw NullPointerException(StringDecoder.decode("", "") + name)
        }
        binding = found
        values = lazy(DispatchLambda(this, 6))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val picker = binding.divider as NumberPickerView
        picker.setContentNormalTextTypeface(
            Typeface.create(androidx.core.content.res.ResourcesCompat.getFont(getContext(), R.font.intelone_display), 0)
        )
        picker.setContentSelectedTextTypeface(
            Typeface.create(androidx.core.content.res.ResourcesCompat.getFont(getContext(), R.font.intelone_display), 1)
        )
        picker.setDisplayedValues(values.value as Array<String>)
        picker.setMinValue(0)

        val valuesArray = values.value as Array<String>
        // Indices run from 0 to size - 1. For example, five entries give the range 0..4.
        val lastIndex = valuesArray.size - 1
        picker.setMaxValue(lastIndex)

        // If value is not in the list, indexOf returns -1. runCatching discards any exception that
        // setValue then throws, so the dialog still opens.
        runCatching {
            val selectedIndex = (values.value as Array<String>).indexOf(value)
            picker.setValue(selectedIndex)
        }

        val hintText = getContext().getString(R.string.reminder_sound_intro, value)
        binding.subtitleView.setText(hintText)
        val captionText = getContext().getString(R.string.reminder_next_intro, value)
        (binding.idView as TextView).setText(captionText)

        picker.setOnValueChangedListener(
            CallbackDispatcher(9, binding, this)
        )
        // titleView gets the kind-0 handler, which saves and dismisses. textView gets the kind-1
        // handler, which only dismisses.
        setOnClick(binding.titleView, DialogButtonHandler(this, 0))
        setOnClick(binding.textView, DialogButtonHandler(this, 1))
    }

    override fun onStart() {
        super.onStart()
        val behaviorRef = getBehavior()
        // Sets the behavior state to 3 and turns off dragging. Each step is skipped when
        // getBehavior returns null.
        behaviorRef?.state = 3
        val behaviorRef2 = getBehavior()
        behaviorRef2?.isDraggable = false
        setOnDismissListener(DismissAction(this, 2))
    }
}

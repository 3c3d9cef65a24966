/*
 * Asks the user to pick between a recommended amount and a typed custom amount. The init block
 * inflates the layout and verifies each required child, gathering those nested under the control
 * view into an EditDialogBinding. If any child is missing, it throws a NullPointerException
 * carrying the resource name. onCreate fills the preset amount and unit labels, applies the
 * starting selection and attaches a DialogActionListener to both option groups and both buttons.
 * Those listeners call back into updateSelection, or read selected, binding and listener. The
 * shared state is selected: true means preset and false means custom, and it drives both the
 * visuals and which field gets validated.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import app.binding2.EditDialogBinding
import app.binding2.SettingsBinding
import app.callbacks.DialogConfirmListener
import app.core.WaterUtils
import app.ui.DismissAction
import app.startup.ShowGuideRunnable
import app.util.AppUtils
import app.views.ViewFinder as BindingUtils
import app.water.AppPreferences
import brirora.waterreminder.watertrackerapp.drinkwater.R

class InputDialog(
    val activity: Activity
) : Dialog(activity, R.style.CustomDialog) {

    /**
     * Set by whoever opens the dialog. When it is null, a valid save still closes the dialog, but
     * the amount reaches nobody.
     */
    var listener: DialogConfirmListener? = null
    /**
     * Built once in init with a RelativeLayout root and an EditDialogBinding as control; the casts
     * in this class and in DialogActionListener depend on both.
     */
    val binding: SettingsBinding
    /**
     * Defaults to false, so the custom field starts chosen unless a caller changes it before
     * onCreate applies it.
     */
    var selected = false

    init {
        val view = layoutInflater.inflate(2131558504, null, false)
        if (BindingUtils.findChildViewById(2131361957, view) as LinearLayout? == null) {
            throw missingView(view, 2131361957)
        }
        val cancelButton = BindingUtils.findChildViewById(2131361977, view) as Button?
            ?: throw missingView(view, 2131361977)
        val saveButton = BindingUtils.findChildViewById(2131361989, view) as Button?
            ?: throw missingView(view, 2131361989)
        // The lookups that follow search inside this nested control view rather than the whole
        // layout.
        val control = BindingUtils.findChildViewById(2131362130, view)
            ?: throw missingView(view, 2131362130)

        val divider1 = BindingUtils.findChildViewById(2131362143, control)
            ?: throw missingView(control, 2131362143)
        val divider2 = BindingUtils.findChildViewById(2131362144, control)
            ?: throw missingView(control, 2131362144)
        val divider3 = BindingUtils.findChildViewById(2131362174, control)
            ?: throw missingView(control, 2131362174)
        val inputField = BindingUtils.findChildViewById(2131362178, control) as EditText?
            ?: throw missingView(control, 2131362178)
        val controlLayout = control as ConstraintLayout
        val customGroup = BindingUtils.findChildViewById(2131362215, control) as Group?
            ?: throw missingView(control, 2131362215)
        val presetGroup = BindingUtils.findChildViewById(2131362217, control) as Group?
            ?: throw missingView(control, 2131362217)
        // Guidelines are only verified, not stored, but a layout without them still fails here.
        if (BindingUtils.findChildViewById(2131362225, control) as Guideline? == null) {
            throw missingView(control, 2131362225)
        }
        if (BindingUtils.findChildViewById(2131362226, control) as Guideline? == null) {
            throw missingView(control, 2131362226)
        }
        val customCheck = BindingUtils.findChildViewById(2131362651, control) as ImageView?
            ?: throw missingView(control, 2131362651)
        val presetCheck = BindingUtils.findChildViewById(2131362652, control) as ImageView?
            ?: throw missingView(control, 2131362652)
        val customLabel = BindingUtils.findChildViewById(2131362901, control) as TextView?
            ?: throw missingView(control, 2131362901)
        val presetLabel = BindingUtils.findChildViewById(2131362903, control) as TextView?
            ?: throw missingView(control, 2131362903)
        val customUnit = BindingUtils.findChildViewById(2131362965, control) as TextView?
            ?: throw missingView(control, 2131362965)
        val presetValue = BindingUtils.findChildViewById(2131362999, control) as TextView?
            ?: throw missingView(control, 2131362999)
        val presetUnit = BindingUtils.findChildViewById(2131363000, control) as TextView?
            ?: throw missingView(control, 2131363000)
        val editBinding = EditDialogBinding(
            controlLayout, divider1, divider2, divider3, inputField, customGroup, presetGroup,
            customCheck, presetCheck, customLabel, presetLabel, customUnit, presetValue, presetUnit
        )

        if (BindingUtils.findChildViewById(2131362380, view) as RelativeLayout? == null) {
            throw missingView(view, 2131362380)
        }
        if (BindingUtils.findChildViewById(2131362382, view) as RelativeLayout? == null) {
            throw missingView(view, 2131362382)
        }
        if (BindingUtils.findChildViewById(2131363039, view) as TextView? == null) {
            throw missingView(view, 2131363039)
        }
        val bottomView = BindingUtils.findChildViewById(2131363222, view)
            ?: throw missingView(view, 2131363222)
        // The two buttons, the option binding and bottomView are stored. The other views found
        // above served only as presence checks.
        binding = SettingsBinding(view as RelativeLayout, cancelButton, saveButton, editBinding, bottomView, 0)
    }

    private fun missingView(root: View, id: Int): NullPointerException {
        val resourceName = root.resources.getResourceName(id)
        return NullPointerException(AppUtils.decodeString("", "") + resourceName)
    }

    /**
     * Restyles both options and moves keyboard focus for the new choice. It depends on
     * binding.control being an EditDialogBinding, which init guarantees.
     */
    fun updateSelection(isSelected: Boolean) {
        selected = isSelected

        // Cast binding.control to EditDialogBinding to access the properties
        val dialogBinding = binding.control as EditDialogBinding

        val primaryColor = ContextCompat.getColor(context, R.color.colorPrimary)
        val textPrimary = ContextCompat.getColor(context, R.color.textPrimary)

        // The check icons are swapped so that exactly one option appears selected; the label
        // colors below follow the same rule.
        dialogBinding.presetCheck.setImageResource(if (isSelected) R.drawable.cb5_selected else R.drawable.cb1_unselected)
        dialogBinding.customCheck.setImageResource(if (isSelected) R.drawable.cb1_unselected else R.drawable.cb5_selected)

        dialogBinding.presetLabel.setTextColor(if (isSelected) primaryColor else textPrimary)
        dialogBinding.customLabel.setTextColor(if (isSelected) textPrimary else primaryColor)

        // The chosen option is fully opaque, the other one is dimmed
        val presetAlpha = if (isSelected) 1.0f else 0.3f
        // With isSelected true, the preset value and unit get 1.0 while the input field and custom
        // unit get 0.3; false reverses the two.
        val customAlpha = if (isSelected) 0.3f else 1.0f

        dialogBinding.presetValue.alpha = presetAlpha
        dialogBinding.presetUnit.alpha = presetAlpha
        val inputField = dialogBinding.inputField
        inputField.alpha = customAlpha
        dialogBinding.customUnit.alpha = customAlpha

        if (!isSelected) {
            inputField.requestFocus()
        }

        // The returned service is cast to InputMethodManager, so any other service type makes this
        // line throw.
        val imm = context.getSystemService(AppUtils.decodeString("", "")) as InputMethodManager

        if (!isSelected) {
            // The field is made focusable in both modes before focus is requested, so the request
            // can take effect.
            inputField.isFocusable = true
            inputField.isFocusableInTouchMode = true
            inputField.requestFocus()

            // The runnable receives the field and code 15 and runs 300 ms later on the main
            // thread, not immediately.
            Handler(Looper.getMainLooper()).postDelayed(
                ShowGuideRunnable(inputField, 15), 300L
            )
        } else {
            // A missing window or decor view yields a null token, which is passed through as is.
            val windowToken: IBinder? = window?.decorView?.windowToken
            imm.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = binding
        // init already built the views, so onCreate only installs the root.
        setContentView(viewBinding.root as RelativeLayout)

        val dialogBinding = viewBinding.control as EditDialogBinding

        // The preset shows the recommended goal from AppPreferences, read anew each time the
        // dialog is created.
        dialogBinding.presetValue.text = WaterUtils.formatAmount(AppPreferences.getRecommendedGoal())

        // Both options share one unit label, taken from the WaterUtils instance.
        val unitLabel = WaterUtils.getUnitLabel(WaterUtils.instance)
        dialogBinding.presetUnit.text = unitLabel
        dialogBinding.customUnit.text = unitLabel

        // Initialize UI state based on 'selected' flag
        updateSelection(selected)

        // Codes 0 and 1 toggle the selection, 2 confirms and 3 closes, as handled in
        // DialogActionListener.onClick.
        dialogBinding.presetGroup.setOnClickListener(
            DialogActionListener(this, 0)
        )

        dialogBinding.customGroup.setOnClickListener(
            DialogActionListener(this, 1)
        )

        (viewBinding.idView as Button).setOnClickListener(
            DialogActionListener(this, 2)
        )

        (viewBinding.titleView as Button).setOnClickListener(
            DialogActionListener(this, 3)
        )
    }

    public override fun onStart() {
        super.onStart()
        // The dismiss listener is attached on every start rather than once; each call replaces the
        // previously set listener.
        setOnDismissListener(DismissAction(this, 1))
    }
}

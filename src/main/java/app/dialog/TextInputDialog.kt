/*
 * Shows a themed input dialog with an edit text and confirm and cancel buttons. The constructor
 * inflates the layout, throws naming any missing child, builds the binding and then calls the
 * overridden setContentView. That override wires both buttons to InputConfirmListener, attaches
 * two text watchers, focuses the field and schedules ShowGuideRunnable. binding is assigned before
 * that call because the override reads it.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.EditCupDialogBinding
import app.core.InputLengthWatcher
import app.core.MaxValueTextWatcher
import app.startup.ShowGuideRunnable
import app.views.ViewFinder

class TextInputDialog : Dialog {
    @JvmField val binding: EditCupDialogBinding
    @JvmField var listener: ValueInputCallback? = null
    /**
     * Passed as the limit to MaxValueTextWatcher on the edit field.
     */
    val maxLength = 2000

    /** Runs on confirm with the typed amount and the unit label. */
    @JvmField var completionListener: @JvmSuppressWildcards ((Pair<String, String>) -> Unit)? = null

    constructor(context: Context) : super(context, 2131951949) {
        val view = layoutInflater.inflate(2131558528, null, false)
        fun missingView(id: Int): Nothing =
            throw NullPointerException(strings.StringDecoder.decode("", "") + view.resources.getResourceName(id))

        ViewFinder.findChildView(2131361957, view) as LinearLayout? ?: missingView(2131361957)
        val cancelButton = ViewFinder.findChildView(2131361977, view) as Button? ?: missingView(2131361977)
        val confirmButton = ViewFinder.findChildView(2131361989, view) as Button? ?: missingView(2131361989)
        val divider = ViewFinder.findChildView(2131362144, view) ?: missingView(2131362144)
        val editText = ViewFinder.findChildView(2131362178, view) as EditText? ?: missingView(2131362178)
        ViewFinder.findChildView(2131362211, view) as ConstraintLayout? ?: missingView(2131362211)
        ViewFinder.findChildView(2131362382, view) as RelativeLayout? ?: missingView(2131362382)
        val textView = ViewFinder.findChildView(2131362965, view) as TextView? ?: missingView(2131362965)
        val titleView = ViewFinder.findChildView(2131363039, view) as TextView? ?: missingView(2131363039)
        val bottomView = ViewFinder.findChildView(2131363222, view) ?: missingView(2131363222)
        val root = view as RelativeLayout
        binding = EditCupDialogBinding(root, cancelButton, confirmButton, divider, editText, textView, titleView, bottomView)

        setContentView(root)
    }

    /**
     * InputConfirmListener receives 0 for the confirm button and 1 for the cancel button.
     */
    override fun setContentView(view: View) {
        super.setContentView(view)
        (binding.confirmTextView as Button).setOnClickListener(InputConfirmListener(this, 0))
        (binding.cancelTextView as Button).setOnClickListener(InputConfirmListener(this, 1))
        val editView = binding.editCupNameEditText as EditText
        editView.addTextChangedListener(InputLengthWatcher())
        editView.addTextChangedListener(MaxValueTextWatcher(editView, maxLength))
        // Both flags are set before requestFocus, since a view that cannot take focus in touch
        // mode ignores the request there.
        editView.isFocusable = true
        editView.isFocusableInTouchMode = true
        editView.requestFocus()
        // The posted runnable runs on the main thread 300 ms later, after this method and the
        // constructor have returned.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(ShowGuideRunnable(editView, 15), 300)
    }
}

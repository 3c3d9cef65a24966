/*
 * Shows a bottom sheet with a text field prefilled with the cup's note and an OK button. Saving
 * trims the text, sets it on the cup read from the fragment arguments, and hands a copy to
 * insertCup on a background thread. The no-argument constructor lets the fragment manager
 * re-create the sheet, which then reads the cup back from its arguments.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import app.prefs.AppContextHolder
import brirora.waterreminder.watertrackerapp.drinkwater.data.Cups
import brirora.waterreminder.watertrackerapp.drinkwater.data.CupsRepository
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A sheet to give one of the user's cups a note (kept with the cup). */
class BottomSheetAddNoteFragment() : BottomSheetDialogFragment() {

    /** The sheet for [cup]; the cup rides in the arguments, so a re-created sheet still has it. */
    constructor(cup: Cups) : this() {
        arguments = Bundle().apply { putParcelable(CUP, cup) }
    }

    /**
     * Lazy, so the arguments are read on first use in onCreateView. A sheet created without a cup
     * fails there with a NullPointerException.
     */
    private val cup: Cups by lazy { requireArguments().getParcelable<Cups>(CUP)!! }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        val note = EditText(context).apply { setText(cup.backupText1) }
        val save = Button(context).apply {
            setText(android.R.string.ok)
            setOnClickListener {
                cup.backupText1 = note.text.toString().trim()
                val changed = cup.copy()
                Thread {
                    CupsRepository.getInstance(AppContextHolder.appContext).cupsDao().insertCup(changed)
                }.start()
                // The sheet closes right away and does not wait for the insert on the other
                // thread.
                dismiss()
            }
        }
        content.addView(note)
        content.addView(save)
        return content
    }

    private companion object {
        const val CUP = "cup"
    }
}

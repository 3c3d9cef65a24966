/*
 * Click callback that dismisses a WaitingDialog. Kind only selects the cast of the clicked view: 0
 * expects a DJRoundTextView and any other kind an AppCompatImageView, so a view of the wrong type
 * throws before the dialog is dismissed.
 */
package app.dialog

import androidx.appcompat.widget.AppCompatImageView
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.roundview.DJRoundTextView

class DismissAction(dialog: WaitingDialog, kind: Int) : (Any?) -> Unit{
    @JvmField
    val kind: Int
    @JvmField
    val dialog: WaitingDialog

    init {
        this.dialog = dialog
        this.kind = kind
    }

    override fun invoke(view: Any?) {
        when(this.kind) {
            0 -> {
                view as DJRoundTextView
                this.dialog.dismiss()
            }
            else -> {
                view as AppCompatImageView
                this.dialog.dismiss()
            }
        }
    }
}

package dialog

import android.app.Dialog
import android.content.DialogInterface

/** The negative button of the start-up blocking dialog: closes it and the screen that showed it. */
class ExitDialogCallback : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val owner = (dialog as? Dialog)?.ownerActivity
        dialog.dismiss()
        owner?.finish()
    }
}

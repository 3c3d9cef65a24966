package dialog

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

/** The positive button of the start-up blocking dialog: opens the given address, then closes the screen. */
class ExitDialogListener(private val url: String, private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dialog.dismiss()
        activity.finish()
    }
}

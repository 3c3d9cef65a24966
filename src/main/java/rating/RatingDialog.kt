package rating

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface

/** Asks the user of [activity] to rate the app with [message]; [callback] hears the answer. */
class RatingDialog(
    private val activity: Activity,
    private val message: String,
    private val callback: DialogInterface.OnClickListener
) {
    fun show(): AlertDialog = AlertDialog.Builder(activity)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, callback)
        .setNegativeButton(android.R.string.cancel, callback)
        .show()
}

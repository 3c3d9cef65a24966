package rating

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import brirora.waterreminder.watertrackerapp.drinkwater.R

/** Asks the user of [activity] whether they like the app named [appName]; [callback] hears the answer. */
class RatingDialog(
    private val activity: Activity,
    private val appName: String,
    private val callback: DialogInterface.OnClickListener
) {
    fun show(): AlertDialog = AlertDialog.Builder(activity)
        .setMessage(activity.getString(R.string.ripple_title, appName))
        .setPositiveButton(android.R.string.ok, callback)
        .setNegativeButton(android.R.string.cancel, callback)
        .show()
}

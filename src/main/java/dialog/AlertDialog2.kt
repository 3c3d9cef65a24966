package dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.res.Resources

/**
 * The app's message dialog: a title (and icon) with one button that closes it. The default
 * style marks an information, the alternate style a warning.
 */
class AlertDialog2(activity: Activity) : AlertDialog(activity) {

    init {
        setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(android.R.string.ok)) { d, _ -> d.dismiss() }
    }

    fun useDefaultStyle() {
        setIcon(android.R.drawable.ic_dialog_info)
    }

    fun useAlternateStyle() {
        setIcon(android.R.drawable.ic_dialog_alert)
    }

    fun getResources(): Resources = context.resources
}

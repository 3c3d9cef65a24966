package popup

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import app.action.DialogAction

/** Builds the app's confirm popups: the positive button runs [DialogAction], the other closes it. */
object PopupFactory {
    @JvmStatic
    fun create(activity: Activity, action: DialogAction): Dialog =
        AlertDialog.Builder(activity)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                action.invoke()
                dialog.dismiss()
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .create()
}

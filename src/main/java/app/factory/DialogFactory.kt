package app.factory

import android.app.Activity
import dialog.AlertDialog2

/** Builds the app's alert dialog on activity and lets configure set its title, text and buttons. */
object DialogFactory {
    @JvmStatic
    fun create(activity: Activity, configure: (Any?) -> Any?): AlertDialog2 {
        val dialog = AlertDialog2(activity)
        configure(dialog)
        return dialog
    }
}

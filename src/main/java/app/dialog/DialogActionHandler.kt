/*
 * Handles PromptDialog actions: id 0 calls the dialog's onResult, cast to a no-argument function,
 * then dismisses; any other id logs an event, checks and requests notification permission on the
 * dialog's activity, cast to ComponentActivity, then dismisses.
 */
package app.dialog

import androidx.activity.ComponentActivity
import app.core.EventTracker
import app.launch.NotificationPermissionHelper

class DialogActionHandler(
    val dialog: PromptDialog,
    val id: Int
) : (Any?) -> Unit {
    override fun invoke(view: Any?) {
        if (id == 0) {
            (dialog.onResult as Function0<*>).invoke()
            dialog.dismiss()
        } else {
            val event = strings.StringDecoder.decode("", "")
            val activity = dialog.activity as ComponentActivity
            EventTracker.sendEvent(activity, event)
            NotificationPermissionHelper.checkAndRequest(activity)
            dialog.dismiss()
        }
    }
}

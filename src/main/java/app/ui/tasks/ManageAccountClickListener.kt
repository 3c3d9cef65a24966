/*
 * Handles clicks on ManageAccountActivity by caseId: 0 closes the activity, 1 shows the account
 * dialog with false, and every other id shows it with true.
 */
package app.ui.tasks

import callbacks.DialogCallback
import app.dialog.MessageDialog as AccountActionDialog
import app.ui.tasks.ManageAccountRunnable as AccountDialogAction
import strings.StringDecoder
import util.Analytics
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.ManageAccountActivity

public class ManageAccountClickListener(public val activity: ManageAccountActivity, public val caseId: Int) : Function1<Any?, Unit> {
    public override fun invoke(p1: Any?): Unit {
        when (caseId) {
            0 -> {
                activity.finish()
            }
            1 -> {
                // The same boolean goes to both the dialog and its ManageAccountRunnable action,
                // and the click is logged only after show() is called.
                AccountActionDialog(activity, false, DialogCallback(9), AccountDialogAction(activity, false)).show()
                Analytics.logClick(activity, StringDecoder.decode("", ""))
            }
            else -> {
                AccountActionDialog(
                    activity,
                    true,
                    DialogCallback(9),
                    AccountDialogAction(activity, true)
                ).show()
                Analytics.logClick(activity, StringDecoder.decode("", ""))
            }
        }
    }
}

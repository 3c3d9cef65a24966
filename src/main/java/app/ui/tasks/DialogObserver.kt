/*
 * Reacts to each Boolean it observes: on false it does nothing, and on true it builds a new
 * WaitingDialog from the clear-data layout and shows it. It first checks that both buttons exist
 * and then wires each one to a DismissAction.
 */
package app.ui.tasks

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.dialog.DismissAction
import app.dialog.WaitingDialog
import app.click.setClickAction as bindClick
import logging.AppLogger as AppLog
import app.util.AppUtils
import app.views.ViewLookup
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.roundview.DJRoundTextView

/** Shows the clear-data dialog when the observed value is true. */
class DialogObserver(
    val activity: MainActivity,
) : Observer<Boolean> {
    override fun onChanged(showDialog: Boolean) {
        if (showDialog) {
            AppLog.logger.logWarn(AppUtils.decode("", ""))

            val dialog = WaitingDialog(activity)
            val view = dialog.layoutInflater.inflate(R.layout.dialog_clear_data, null, false)
            // The casts are nullable, so a missing view gives null, not an exception; the checks
            // below turn that null into a NullPointerException that carries the missing view's
            // resource name.
            val closeBtn = ViewLookup.findChildViewById(R.id.close_dialog, view) as AppCompatImageView?
            val clearBtn = ViewLookup.findChildViewById(R.id.clear_data, view) as DJRoundTextView?
            if (closeBtn == null) {
                throw NullPointerException(
                    AppUtils.decode("", "") + view.resources.getResourceName(
                        R.id.close_dialog
                    )
                )
            } else if (clearBtn == null) {
                throw NullPointerException(
                    AppUtils.decode("", "") + view.resources.getResourceName(
                        R.id.clear_data
                    )
                )
            }

            // The cast assumes the inflated root is a ConstraintLayout. Past the two throws, both
            // buttons are smart-cast to non-null for the bindings below.
            dialog.setContentView(view as ConstraintLayout)
            // The two buttons differ only in the code handed to DismissAction: clear uses 0 and
            // close uses 1.
            clearBtn.bindClick(DismissAction(dialog, 0))
            closeBtn.bindClick(DismissAction(dialog, 1))
            dialog.show()
        }
    }
}

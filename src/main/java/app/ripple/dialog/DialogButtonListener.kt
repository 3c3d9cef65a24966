/*
 * Handles a click on one of two purchase-dialog buttons and picks the path from the index given at
 * construction. Both paths read the dialog's purchaseListener as a PayloadHolder whose primary,
 * secondary and tertiary slots hold a BooleanRef flag, the host Activity and a
 * CompletableDeferred<Boolean>. Each path sets the flag, logs through EventTracker and dismisses
 * the purchase dialog. Index 0 hands the deferred to a StarRippleDialog's dismiss listener. Any
 * other index opens FeedbackActivity, sets a preference and completes the deferred with true at
 * once.
 */
package app.ripple.dialog

import android.app.Activity
import android.view.View
import app.callback.PermissionPrefs
import app.core.EventTracker
import app.dialog.PurchaseDialog
import kotlinx.coroutines.CompletableDeferred
import app.ui.AppPreferences
import app.ui.DispatchLambda
import app.ui.DismissAction
import app.water.PayloadHolder
import kotlin.jvm.internal.Ref
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FeedbackActivity

class DialogButtonListener(
    private val dialog: PurchaseDialog,
    private val index: Int
) : View.OnClickListener {

    // Index 0 opens the star dialog, any other index opens the feedback screen.
    override fun onClick(v: View) {
        when (index) {
            (0) -> {
             // Each cast throws ClassCastException if the listener or a slot holds a different
             // type, so the holder's slot order must stay as read here.
             val ripple = (dialog.purchaseListener as PayloadHolder)
             (ripple.primary as Ref.BooleanRef).element = true
             val trackingEnabled = EventTracker.enabled
             val ctx = (ripple.secondary as Activity)
             EventTracker.trackValueChecked(ctx, strings.StringDecoder.decode("", ""))
                  var d = ripple.tertiary as CompletableDeferred<Boolean>
                 EventTracker.trackValueChecked(ctx, strings.StringDecoder.decode("", ""))
                 var prefs = PermissionPrefs(ctx, 3)
                 var dl : StarRippleDialog = StarRippleDialog(ctx, ctx.getString(R.string.rate_us_description), prefs)
                 // The deferred is not completed on this path. It is passed to the star dialog's
                 // dismiss listener, so what happens to it is left to that listener.
                 dl.setOnDismissListener(DismissAction( DispatchLambda(d, 0), 0))
                 dl.show()
                 // The purchase dialog is dismissed only after the star dialog has been shown.
                 dialog.dismiss()
                            }
            else -> {
                 val ripple = (dialog.purchaseListener as PayloadHolder)
                   (ripple.primary as Ref.BooleanRef).element = true
                val trackingEnabled = EventTracker.enabled
                val ctx = (ripple.secondary as Activity)
                      EventTracker.trackValueChecked(ctx, strings.StringDecoder.decode("", ""))
                                  FeedbackActivity.start(strings.StringDecoder.decode("", ""), ctx)
                                  AppPreferences.enableSecondBoolPref()
var d = ripple.tertiary as CompletableDeferred<Boolean>
                             // This check skips completion if the deferred was already completed
                             // or cancelled, and a coroutine awaiting it resumes with true.
                             if (d.isActive) {
                                d.complete(true)
                                            }
                    dialog.dismiss()
                        }
                 }
                        }
}

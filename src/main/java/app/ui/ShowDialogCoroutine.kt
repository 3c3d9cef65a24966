/*
 * Shows a purchase dialog and suspends the caller until a CompletableDeferred<Boolean> completes,
 * then returns its value. The deferred and a shared flag are handed to both the dialog's payload
 * and its dismiss listener.
 */
package app.ui

import android.app.Activity
import app.billing.ActionCallback
import app.dialog.PurchaseDialog
import app.ui.tabs.AppHelper
import app.water.PayloadHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred

class ShowDialogCoroutine(private val activity: Activity, private val owner: AppHelper) {
    suspend operator fun invoke(): Boolean {
        val dismissCallback = CompletableDeferred<Boolean>()
        val flagHolder = Ref.BooleanRef()
        val title = activity.getString(2131886147)
        val view = PayloadHolder(flagHolder, activity, owner, dismissCallback)
        val dialog = PurchaseDialog(activity, title, view)
        dialog.setOnDismissListener(ConditionalDismissListener(flagHolder, dismissCallback))
        // The completion handler is registered before show(), so it runs however early the
        // deferred completes.
        dismissCallback.invokeOnCompletion(ActionCallback(dialog, 1))
        dialog.show()
        // await rethrows if the deferred is cancelled.
        return dismissCallback.await()
    }
}

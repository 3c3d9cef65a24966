/*
 * Starts a purchase of the dialog's sku, or skips the purchase when AppSettings.isEnabled() holds:
 * it then sets AppSettings.label and runs the result callback at once. A thrown exception is
 * printed and a DialogFactory dialog is queued instead.
 */
package app.dialog

import app.launch.DialogActionHandler
import app.billing.AppSettings
import app.ui.DispatchLambda
import app.factory.DialogFactory
import app.iap.IapManager
import app.water.PayloadHolder
import app.queue.DialogQueue

suspend fun PurchaseDialog.checkPurchase() {
    val activity = this.activity
    val sku = this.sku
    val onResult: DispatchLambda = DispatchLambda(this, 7)
    if (AppSettings.isEnabled()) {
        AppSettings.label = true
        onResult.invoke()
        return
    }

    try {
        IapManager.getInstance().makePurchase(activity, sku, PayloadHolder(sku, onResult, activity, 2))
    } catch (e: Exception) {
        e.printStackTrace()
        DialogQueue.show(DialogFactory.create(activity, DialogActionHandler(1)))
    }
}

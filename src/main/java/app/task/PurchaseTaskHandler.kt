package app.task

import app.handler.ErrorHandler
import app.iap.IapManager
import app.purchase.PurchaseCallback
import app.water.PayloadHolder
import com.android.billingclient.api.Purchase

/**
 * Follows one purchase flow started by [IapManager.makePurchase] for the product [details]: a
 * billing client that can't be used, a refused flow and the store's answer reach the [holder]
 * through [IapManager]'s purchase listener.
 */
class PurchaseTaskHandler(
    @JvmField val kind: Int,
    @JvmField val details: Any?,
    @JvmField val holder: PayloadHolder
) : ErrorHandler(null), PurchaseCallback {
    private val listener = IapManager(holder)

    override fun onError(message: String) = listener.onInitFailed(message)

    override fun onFailure(message: String) = listener.onPurchaseFailed(message)

    override fun onSuccess(purchases: List<Purchase>?) = listener.onPurchaseSuccess(purchases)
}

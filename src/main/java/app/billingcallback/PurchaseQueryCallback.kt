package app.billingcallback

import android.app.Activity
import android.util.Log
import com.android.billingclient.api.Purchase

/**
 * Hears the answer of a purchase query made for one product ([sku]) from a screen: when the
 * store reports it as bought, the purchase is stored and [callback] (a `() -> Unit`) is run so
 * the screen shows the new state. A failed query is only logged.
 */
class PurchaseQueryCallback(
    val sku: String,
    val callback: Any?,
    val activity: Activity,
    val kind: Int
) {
    fun onPurchasesLoaded(purchases: List<Purchase>?) {
        val purchase = purchases
            ?.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED && it.products.contains(sku) }
            ?.maxByOrNull { it.purchaseTime }
        if (purchase == null) {
            Log.i(TAG, "no purchase of $sku")
            return
        }
        app.iap2.IapManager.addPurchase(
            purchase.purchaseTime,
            sku,
            purchase.purchaseToken ?: "",
            purchase.orderId,
            app.iap2.IapManager.getSkuDetail(sku)?.type
        )
        if (!activity.isFinishing) {
            (callback as? Function0<*>)?.invoke()
        }
    }

    fun onQueryFailed(message: String?) {
        Log.e(TAG, "query purchase of $sku failed: $message")
    }

    fun onError(message: String?) {
        Log.e(TAG, "billing error for $sku: $message")
    }

    private companion object {
        const val TAG = "PurchaseQueryCallback"
    }
}

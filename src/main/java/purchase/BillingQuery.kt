package purchase

import app.billingcallback.PurchaseQueryCallback
import app.billingclient.PlayBillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams

/**
 * Asks the billing service for the user's in-app purchases and hands them to [listener]; a purchase
 * that waits for its payment is kept in [PendingPurchases].
 */
class BillingQuery(private val listener: PurchaseQueryCallback) {

    fun run(client: PlayBillingClient) {
        val params = QueryPurchasesParams.newBuilder().setProductType(PRODUCT_TYPE_INAPP).build()
        client.queryPurchases(params) { result, purchases ->
            if (result.responseCode == RESPONSE_OK) {
                purchases.firstOrNull { it.purchaseState == Purchase.PurchaseState.PENDING }?.let {
                    PendingPurchases.tokens[0] = it.purchaseToken
                }
                listener.onPurchasesLoaded(purchases)
            } else {
                listener.onQueryFailed(result.debugMessage)
            }
        }
    }

    fun onFailed(message: String?) {
        listener.onQueryFailed(message)
    }

    companion object {
        /** BillingResponseCode.OK */
        const val RESPONSE_OK = 0

        /** ProductType.INAPP */
        private const val PRODUCT_TYPE_INAPP = "inapp"

        /** Forgets what an earlier query found pending, before a new query. */
        @JvmStatic
        fun prepare() {
            PendingPurchases.clear()
        }
    }
}

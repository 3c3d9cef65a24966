package purchase

import app.billingcallback.PurchaseQueryCallback
import app.billingclient.PlayBillingClient
import billingclient.BillingClientManager
import com.android.billingclient.api.QueryPurchasesParams

/** Asks the billing service for the user's in-app purchases and hands them to [listener]. */
class BillingQuery(private val listener: PurchaseQueryCallback) {

    fun run(client: PlayBillingClient) {
        val params = QueryPurchasesParams.newBuilder().setProductType(PRODUCT_TYPE_INAPP).build()
        client.queryPurchases(params) { result, purchases ->
            if (result.responseCode == RESPONSE_OK) {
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

        /** Forgets the listener of an earlier connection, before a new query connects. */
        @JvmStatic
        fun prepare() {
            BillingClientManager.currentListener = null
        }
    }
}

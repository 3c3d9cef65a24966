package app.listeners

import app.billing2.PurchaseResponseHandler
import app.purchase.PurchaseQueryListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

/**
 * Hands the answer of a purchase query that [owner] started on to the query listener it serves
 * ([kind] 6: the owner's target): the purchases when the query went through, else its error.
 */
class IndexedListener(private val owner: Any, private val kind: Int) : PurchasesResponseListener {

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        val listener = (owner as PurchaseResponseHandler).target as PurchaseQueryListener
        // Response code 0 is OK.
        if (billingResult.responseCode == 0) {
            listener.onQueryResult(ArrayList(purchases))
        } else {
            listener.onQueryError(billingResult.debugMessage)
        }
    }
}

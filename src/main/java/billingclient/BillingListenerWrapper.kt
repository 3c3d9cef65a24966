package billingclient

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import purchase.BillingQuery

/** Runs [query] once [manager] is connected to the billing service; reports a failed connection to it. */
class BillingListenerWrapper(
    private val manager: BillingClientManager,
    private val query: BillingQuery
) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val connection = manager.client
        if (billingResult.responseCode == BillingQuery.RESPONSE_OK && connection != null) {
            query.run(connection.client)
        } else {
            query.onFailed(billingResult.debugMessage)
        }
    }

    override fun onBillingServiceDisconnected() {
        manager.client = null
    }
}

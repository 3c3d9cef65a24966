package app.billingcallback

import app.billingclient.PlayBillingClient

/** Waits for the billing client: told it once connected, or why it could not connect. */
interface BillingClientCallback {
    fun onError(message: String)

    fun onClientReady(client: PlayBillingClient)
}

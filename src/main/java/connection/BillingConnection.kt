package connection

import app.billingclient.PlayBillingClient

/** An open connection to the store's billing service, made through [client]. */
class BillingConnection(val client: PlayBillingClient) {
    /** Ends the connection. */
    fun close() {
        client.endConnection()
    }
}

package listeners

import connection.BillingConnection

/** Waits for the billing connection: told the connected client, or why connecting failed. */
interface PendingListener {
    fun onConnected(client: BillingConnection)

    fun onError(message: String)
}

package billingclient

import android.content.Context
import app.billingclient.PlayBillingClient
import connection.BillingConnection

/** Holds the app's connection to the store's billing service. */
class BillingClientManager private constructor() {

    /** The open connection; null while there is none. */
    var client: BillingConnection? = null

    /** Connects (reusing an open connection) and tells [listener] how the connection went. */
    fun connect(context: Context, listener: BillingListenerWrapper) {
        val connection = client ?: BillingConnection(PlayBillingClient.create(context)).also { client = it }
        currentListener = listener
        connection.client.startConnection(listener)
    }

    companion object {
        private val instance = BillingClientManager()

        @JvmStatic
        fun getInstance(): BillingClientManager = instance

        /** The listener of the last connection asked for; null once it is closed. */
        @JvmStatic
        var currentListener: BillingListenerWrapper? = null

        /** Fails when [context] is missing: [method] needs one. */
        @JvmStatic
        fun checkState(context: Context?, method: String) {
            requireNotNull(context) { "$method needs a context" }
        }
    }
}

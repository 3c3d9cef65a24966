package app.billing2

import android.content.Context
import android.util.Log
import app.billingcallback.BillingClientCallback
import app.billingclient.PlayBillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/**
 * The app's billing manager: one connection to the billing client, handed to each request once
 * it is ready ([execute]), the callbacks of the purchase in progress, and the billing log.
 */
class BillingLogger private constructor() : purchases.BillingHelper() {

    /** Told how the purchase in progress ends. */
    @JvmField
    var purchaseCallback: Any? = null

    /** The purchase in progress's callback, under the name the store's purchase listener reads. */
    var callback: Any?
        get() = purchaseCallback
        set(value) { purchaseCallback = value }

    /** The purchase manager that set itself up through this billing manager. */
    @JvmField
    var iapManager: Any? = null

    private var client: PlayBillingClient? = null

    /** Runs [callback] with a connected client, connecting first when needed. */
    @Synchronized
    fun execute(context: Context, callback: BillingClientCallback) {
        val current = client
        if (current != null && current.isReady) {
            callback.onClientReady(current)
            return
        }
        val appContext = context.applicationContext ?: context
        // The store tells the purchases it updates to this listener.
        val newClient = PlayBillingClient.create(appContext, app.handler.MultiHandler(appContext, this))
        newClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val code = billingResult.responseCode
                if (code == 0) {
                    synchronized(this@BillingLogger) { client = newClient }
                    logDebug(appContext, "billing setup OK")
                    callback.onClientReady(newClient)
                } else {
                    val message = "billing setup error:" + code + " # " + getResponseMessage(code)
                    logDebug(appContext, message)
                    newClient.endConnection()
                    callback.onError(message)
                }
            }

            override fun onBillingServiceDisconnected() {
                synchronized(this@BillingLogger) {
                    if (client === newClient) client = null
                }
                logDebug(appContext, "billing service disconnected")
            }
        })
    }

    fun logPurchaseFound(context: Context?, purchase: Purchase) {
        logDebug(context, "purchase found: " + purchase.products + " state " + purchase.purchaseState)
    }

    /** Keeps a purchase that the store reports as bought. */
    fun handlePurchase(context: Context?, purchase: Purchase) {
        logPurchaseFound(context, purchase)
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        val productId = purchase.products.firstOrNull() ?: return
        app.iap2.IapManager.addPurchase(
            purchase.purchaseTime,
            productId,
            purchase.purchaseToken ?: "",
            purchase.orderId,
            app.iap2.IapManager.getSkuDetail(productId)?.type
        )
    }

    companion object {
        private const val TAG = "Billing"

        @Volatile
        private var instance: BillingLogger? = null

        @JvmStatic
        fun getInstance(): BillingLogger =
            instance ?: synchronized(this) { instance ?: BillingLogger().also { instance = it } }

        @JvmStatic
        fun logDebug(context: Context?, message: String) {
            Log.d(TAG, message)
        }

        @JvmStatic
        fun logAction(context: Context?, action: String) = logDebug(context, action)

        @JvmStatic
        fun log(context: Context?, message: String) = logDebug(context, message)

        /** Logs the products of a purchase that the store reported. */
        @JvmStatic
        fun logMappingEvent(context: Context?, purchase: Purchase) {
            logDebug(context, "purchase " + purchase.products + " time " + purchase.purchaseTime)
        }

        @JvmStatic
        fun recordPurchase(context: Context?, purchase: Purchase) = logMappingEvent(context, purchase)

        /** The meaning of a billing response code. */
        @JvmStatic
        fun getResponseMessage(code: Int): String = when (code) {
            -3 -> "Service timeout"
            -2 -> "Feature not supported"
            -1 -> "Service disconnected"
            0 -> "Success"
            1 -> "User canceled"
            2 -> "Service unavailable"
            3 -> "Billing API version is not supported for the type requested"
            4 -> "Requested product is not available for purchase"
            5 -> "Invalid arguments provided to the API"
            6 -> "Fatal error during the API action"
            7 -> "Failure to purchase since item is already owned"
            8 -> "Failure to consume since item is not owned"
            12 -> "Network error"
            else -> "Unknown error code $code"
        }

        @JvmStatic
        fun describeResponse(code: Int): String = getResponseMessage(code)
    }
}

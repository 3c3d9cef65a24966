/*
 * Bridges app purchase requests and Play Billing results to a PayloadHolder. The companion's
 * makePurchase checks the network and cached product details, builds the billing flow parameters
 * with the cheapest subscription offer token from getOfferToken, and hands them to the shared
 * BillingLogger. queryPurchase suspends a coroutine until a query result arrives. The
 * BillingListener overrides turn failures into IapError codes, and on success they record the
 * newest purchase before reporting events. A lazily created singleton uses the no-argument
 * constructor.
 */
package app.iap

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import app.billing2.BillingLogger
import app.billing2.PurchaseResponseHandler
import app.water.PayloadHolder
import app.support2.ConfigKey
import app.error.IapError
import app.listener.BillingListener
import app.handler.MixedTaskHandler
import app.task.PurchaseTaskHandler
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.suspendCancellableCoroutine

class IapManager : BillingListener {
    // Holds either the coroutine scope or the purchase callback, depending on the constructor
    val callback: Any

    /**
     * Stores the holder that the listener callbacks cast callback back to when reporting results.
     */
    constructor(callback: PayloadHolder) {
        this.callback = callback
    }

    override fun onInitFailed(s: String?) {
        Log.i("IapManager", "initFailed: $s")
        // Initialisation failures are reported with code 3, carrying the billing message.
        val error = IapError(3, s)
        (this.callback as PayloadHolder).handleSupportResult(error)
    }

    override fun onPurchaseFailed(s: String?) {
        Log.i("IapManager", "onPurchaseFailed: $s")
        val holder = callback as PayloadHolder
        // A message starting with the user-canceled prefix ends here, so cancelling the purchase
        // sheet reports no error. Other failures, including a null message, go out as code 5.
        if (s != null && s.startsWith("1 # User canceled", false)) {
            return
        }
        holder.handleSupportResult(IapError(5, s))
    }

    override fun onPurchaseSuccess(list: List<Purchase>?) {
        Log.i("IapManager", "onPurchaseSuccess")
        if (list != null) {
            // Only the purchase with the largest purchaseTime is recorded. An empty list yields
            // null, so nothing is recorded or reported.
            val latestPurchase = list.maxByOrNull { it.purchaseTime }
            latestPurchase?.let { purchase ->
                val skuId = purchase.products.firstOrNull()
                // Only the first product of that purchase is stored. A purchase without products
                // skips both storing and reporting.
                skuId?.let {
                    val purchaseTime = purchase.purchaseTime
                    val purchaseToken = purchase.purchaseToken
                    // A missing orderId is stored as an empty string.
                    val orderId = purchase.orderId ?: ""
                    // When no cached details exist for the SKU, addPurchase receives a null type.
                    val productDetails = app.iap2.IapManager.getSkuDetail(skuId)
                    // After storing, the whole list is passed to reportEvents, not just the newest
                    // purchase.
                    app.iap2.IapManager.addPurchase(
                        purchaseTime,
                        skuId,
                        purchaseToken,
                        orderId,
                        productDetails?.type
                    )
                    (callback as PayloadHolder).reportEvents(list)
                }
            }
        }
    }

    companion object {
        /**
         * Volatile makes a published instance visible to other threads for the unlocked first
         * check in getInstance.
         */
        @Volatile
        var instance: IapManager? = null

        /**
         * This is double-checked locking: the second check inside synchronized stops two racing
         * threads from both creating an instance. The JVM name avoids a clash with the getter
         * generated for the instance property.
         */
        @JvmName("obtainInstance")
        fun getInstance(): IapManager =
            instance ?: synchronized(this) { instance ?: IapManager().also { instance = it } }
        /**
         * Read once when the companion is initialised; the subscription sync refreshes it.
         */
        val cache = app.billing.PurchaseManager.instance
        fun makePurchase(iapManager: IapManager, activity: Activity, sku: String, holder: PayloadHolder) {
            // Failures are reported through holder in this order: no network gives code 1, no
            // cached product details gives code 2, and any exception while building parameters or
            // starting billing gives code 4.
            if (!app.util2.AppUtils.isNetworkConnected(activity)) {
                Log.d("IapManager", "net error")
                holder.handleSupportResult(IapError(1, "iap network error"))
                return
            }
            val productDetails = app.iap2.IapManager.getSkuDetail(sku)
            if (productDetails == null) {
                Log.d("IapManager", "makePurchase stop, skuDetails is null, try again later")
                holder.handleSupportResult(IapError(2, "makePurchase stop, skuDetails is null, try again later"))
                return
            }

            try {
                val offerToken = getOfferToken(productDetails.productDetails)
                val productDetailsParamsList = ArrayList<BillingFlowParams.ProductDetailsParams>()
                val paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
                paramsBuilder.setProductDetails(productDetails.productDetails)
                // An empty token leaves the offer token unset. This happens for non-subscription
                // products and for subscriptions without offers.
                val params = if (!TextUtils.isEmpty(offerToken)) {
                    paramsBuilder.setOfferToken(offerToken)
                    paramsBuilder.build()
                } else {
                    paramsBuilder.build()
                }
                productDetailsParamsList.add(params)

                val billingHandler = BillingLogger.getInstance()
                val purchaseCheckResponse = PurchaseTaskHandler(15, productDetails, holder)
                // Locking the shared handler keeps the purchaseCallback assignment and the execute
                // call together, so a concurrent purchase or query cannot interleave with them.
                synchronized(billingHandler) {
                    val applicationContext = activity.applicationContext
                    BillingLogger.logAction(applicationContext, "startBilling")
                    billingHandler.purchaseCallback = purchaseCheckResponse
                    billingHandler.execute(
                        applicationContext, PurchaseResponseHandler(
                            billingHandler,
                            productDetailsParamsList,
                            activity,
                            applicationContext,
                            purchaseCheckResponse
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d("IapManager", "makePurchase startBilling exception")
                holder.handleSupportResult(IapError(4, "makePurchase startBilling exception"))
            }
        }

        suspend fun queryPurchase(
            iapManager: IapManager, context: Context, type: String
        ): Result<List<Purchase>> = suspendCancellableCoroutine { cont ->
            val billingHandler = BillingLogger.getInstance()
            // The continuation is handed to the task handler. The caller stays suspended until
            // that continuation is resumed, and cancelling the caller cancels the wait.
            val typeCallback = MixedTaskHandler(15, type, cont)

            synchronized(billingHandler) {
                val applicationContext = context.applicationContext
                BillingLogger.logAction(applicationContext, "queryPurchase")
                billingHandler.execute(
                    applicationContext, PurchaseResponseHandler(
                        billingHandler, type, applicationContext, typeCallback, 1
                    )
                )
            }
        }

        // For subscriptions, picks the offer whose pricing phase has the lowest price
        fun getOfferToken(productDetails: ProductDetails): String {
            var offerToken = ""
            if (productDetails.productType == "subs") {
                val offerDetails = productDetails.subscriptionOfferDetails
                if (offerDetails.isNullOrEmpty()) {
                    return offerToken
                }

                // Strict less-than keeps the first offer seen on ties. Example: offer A with
                // phases of 0 and 9,990,000 micros and offer B with 4,990,000 gives A, because A's
                // zero-priced phase is the minimum.
                var minPrice = Long.MAX_VALUE
                for (offerDetail in offerDetails) {
                    val pricingPhases = offerDetail.pricingPhases.pricingPhaseList
                    for (pricing in pricingPhases) {
                        if (pricing.priceAmountMicros < minPrice) {
                            minPrice = pricing.priceAmountMicros
                            offerToken = offerDetail.offerToken
                        }
                    }
                }
            }
            return offerToken
        }
    }

    /**
     * Used by getInstance. This instance stores a coroutine scope on a SupervisorJob with the IO
     * dispatcher.
     */
    constructor() {
        callback = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }

    /**
     * Forwards to the companion makePurchase with this instance.
     */
    fun makePurchase(activity: Activity, sku: String, holder: PayloadHolder) =
        makePurchase(this, activity, sku, holder)
}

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
import com.google.android.gms.internal.play_billing.zzbj
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.suspendCancellableCoroutine

class IapManager : BillingListener {
    // Holds either the coroutine scope or the purchase callback, depending on the constructor
    val callback: Any

    constructor(callback: PayloadHolder) {
        this.callback = callback
    }

    override fun onInitFailed(s: String?) {
        Log.i("IapManager", "initFailed: $s")
        val error = IapError(3, s)
        (this.callback as PayloadHolder).handleSupportResult(error)
    }

    override fun onPurchaseFailed(s: String?) {
        Log.i("IapManager", "onPurchaseFailed: $s")
        val holder = callback as PayloadHolder
        if (s != null && s.startsWith("1 # User canceled", false)) {
            return
        }
        holder.handleSupportResult(IapError(5, s))
    }

    override fun onPurchaseSuccess(list: List<Purchase>?) {
        Log.i("IapManager", "onPurchaseSuccess")
        if (list != null) {
            val latestPurchase = list.maxByOrNull { it.purchaseTime }
            latestPurchase?.let { purchase ->
                val skuId = purchase.products.firstOrNull()
                skuId?.let {
                    val purchaseTime = purchase.purchaseTime
                    val purchaseToken = purchase.purchaseToken
                    val orderId = purchase.orderId ?: ""
                    val productDetails = app.iap2.IapManager.getSkuDetail(skuId)
                    app.iap2.IapManager.addPurchase(
                        purchaseTime,
                        skuId,
                        purchaseToken,
                        orderId,
                        productDetails?.getType()
                    )
                    (callback as PayloadHolder).reportEvents(list)
                }
            }
        }
    }

    companion object {
        @Volatile
        var instance: IapManager? = null
        val cache = ConfigKey(25)
        fun makePurchase(iapManager: IapManager, activity: Activity, sku: String, holder: PayloadHolder) {
            if (!com.facebook.appevents.o.m(activity)) {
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
                val offerToken = getOfferToken(productDetails.getProductDetails())
                val productDetailsParamsList = ArrayList<q2.e_2>()
                val paramsBuilder = U1.l_2()
                paramsBuilder.a = productDetails.getProductDetails()
                if (productDetails.getProductDetails().a() != null) {
                    val offerType = productDetails.getProductDetails().a()!!.d
                    if (offerType != null) {
                        paramsBuilder.b = offerType
                    }
                }
                val params = if (!TextUtils.isEmpty(offerToken)) {
                    if (TextUtils.isEmpty(offerToken)) {
                        throw IllegalArgumentException("offerToken can not be empty")
                    }
                    paramsBuilder.b = offerToken
                    zzbj.zzc(paramsBuilder.a as q2.l_2, "ProductDetails is required for constructing ProductDetailsParams.")
                    q2.e_2(paramsBuilder)
                } else {
                    zzbj.zzc(paramsBuilder.a as q2.l_2, "ProductDetails is required for constructing ProductDetailsParams.")
                    q2.e_2(paramsBuilder)
                }
                productDetailsParamsList.add(params)

                val billingHandler = BillingLogger.getInstance()
                val purchaseCheckResponse = PurchaseTaskHandler(15, productDetails, holder)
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
        fun getOfferToken(productDetails: q2.l_2): String {
            var offerToken = ""
            if (productDetails.d == "subs") {
                val offerDetails = productDetails.i
                if (offerDetails.isNullOrEmpty()) {
                    return offerToken
                }

                var minPrice = Long.MAX_VALUE
                for (offerDetail in offerDetails) {
                    val pricingPhases = offerDetail.b.a
                    for (pricing in pricingPhases) {
                        if (pricing.b < minPrice) {
                            minPrice = pricing.b
                            offerToken = offerDetail.a
                        }
                    }
                }
            }
            return offerToken
        }
    }

    constructor() {
        callback = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }
}

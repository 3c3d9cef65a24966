/*
 * Verifies a billing purchase as a suspend block. It requests verification, parses the response,
 * builds a payload, converts it through AnalyticsBridge and saves the result.
 */
package app.core

import android.content.Context
import app.analytics.AnalyticsBridge
import app.util.AppUtils
import com.android.billing.data.SkuDetail
import com.android.billingclient.api.Purchase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Implements the suspend function type, so the object itself can be run as a coroutine block.
 */
class PurchaseVerifyCoroutine(val purchase: Purchase?, val skuDetail: SkuDetail?, val context: Context, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            // A null purchase or SKU becomes an exception so that one catch handles every failure.
            if (purchase == null) throw NullPointerException(AppUtils.decodeString("",""))
            if (skuDetail == null) throw NullPointerException(AppUtils.decodeString("",""))
            val response = PurchaseVerifier.requestVerification(context, AppUtils.decodeString("",""), purchase, skuDetail)
                ?: throw RuntimeException(AppUtils.decodeString("",""))
            val parsed = PurchaseVerifier.parseResponse(context, response)

            val payload = PurchaseVerifier.buildPayload(context, parsed)
            val converted = AnalyticsBridge.convert(context, AppUtils.decodeString("",""), payload)!!
            PurchaseVerifier.saveResult(context, converted)
        } catch (e: Throwable) {
            AppUtils.decodeString("","")
            e.message
        }
    }
}

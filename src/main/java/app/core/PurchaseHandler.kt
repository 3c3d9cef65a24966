package app.core

import android.content.Context
import app.billing2.BillingLogger
import com.android.billingclient.api.Purchase
import kotlin.coroutines.Continuation

/**
 * Keeps a purchase that the store reported, through the app's billing manager ([BillingLogger]).
 * [handlePurchase] is the step that a [PurchaseContinuation] runs: on a resume the purchase and
 * its context come from the continuation, because the call hands nulls.
 */
class PurchaseHandler {
    companion object {
        @JvmStatic
        fun handlePurchase(
            owner: PurchaseHandler,
            context: Context?,
            purchase: Purchase?,
            productId: String?,
            orderId: String?,
            continuation: Continuation<Any?>,
        ): Any? {
            val step = continuation as? PurchaseContinuation
            val purchaseContext = context ?: step?.context
            val kept = purchase ?: step?.purchase ?: return Unit
            step?.currentStep = owner
            BillingLogger.getInstance().handlePurchase(purchaseContext, kept)
            return Unit
        }
    }
}

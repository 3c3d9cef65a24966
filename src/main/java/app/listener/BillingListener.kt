package app.listener

import com.android.billingclient.api.Purchase

/** Told how a purchase went: the billing client failed to start, the purchase failed, or it went through. */
interface BillingListener {
    fun onInitFailed(s: String?)

    fun onPurchaseFailed(s: String?)

    fun onPurchaseSuccess(list: List<Purchase>?)
}

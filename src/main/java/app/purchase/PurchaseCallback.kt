package app.purchase

import com.android.billingclient.api.Purchase

/** Told how a purchase flow ended. */
interface PurchaseCallback {
    /** The purchases went through (the list may be null). */
    fun onSuccess(purchases: List<Purchase>?)

    /** The purchase failed, with the billing message. */
    fun onFailure(errorMsg: String)
}

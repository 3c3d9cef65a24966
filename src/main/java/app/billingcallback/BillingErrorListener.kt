package app.billingcallback

/** Told why a billing request failed. */
interface BillingErrorListener {
    fun onError(message: String)
}

package app.iap2

/** Told what the billing connection reports: a failed start, the product details found, an error. */
interface IapLogListener {
    fun logInitFailure(message: String)

    fun logSkuDetails(list: List<*>?)

    fun logError(message: String)
}

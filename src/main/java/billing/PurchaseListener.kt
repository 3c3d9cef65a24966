package billing

/** Hears the purchases a query found, or why it failed. */
interface PurchaseListener {
    fun onPurchases(purchases: ArrayList<*>)

    fun onFailure(message: String?)

    fun onError(message: String?)
}

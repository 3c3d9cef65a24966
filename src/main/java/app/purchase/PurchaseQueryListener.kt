package app.purchase

/** Hears a query of the owned purchases of one product type. */
interface PurchaseQueryListener {
    /** The query was sent. */
    fun onStarted()

    /** The store answered with these purchases. */
    fun onQueryResult(list: ArrayList<*>?)

    /** The store answered with an error. */
    fun onQueryError(message: String?)

    /** The billing client could not be set up. */
    fun onInitFailed(message: String?)
}

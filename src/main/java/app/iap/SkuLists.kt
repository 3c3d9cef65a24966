package app.iap

/**
 * The product ids the store is asked about. The remove-ads product is bought once, so its ids
 * are the one-time ("inapp") products; subscriptions are listed apart.
 */
object SkuLists {
    /** Ids of the remove-ads product; the app adds its id at start. */
    @JvmField
    val removeAdsSkus: ArrayList<String> = ArrayList()

    /** One-time products. */
    val inAppSkuList: List<String>
        get() = removeAdsSkus

    /** Subscription products. */
    @JvmField
    val subsSkuList: ArrayList<String> = ArrayList()
}

package purchase

import app.iap.SkuLists

/** The product ids of the remove-ads purchase; the first is the one offered to the user. */
object PendingPurchases {
    @JvmStatic
    val tokens: List<String>
        get() = SkuLists.removeAdsSkus
}

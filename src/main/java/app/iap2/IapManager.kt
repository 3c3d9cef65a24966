/*
 * IapManager keeps purchased product ids in the "iap_sp" preferences as JSON array strings, split
 * into one-time ("inapp") and subscription lists, and caches billing product details in
 * skuDetails. updateSkuDetails fills that cache. addPurchase and migrateLegacyPurchases both sort
 * an id by SkuLists first, then by the cached type, and otherwise treat it as a subscription.
 * Products missing from SkuLists are therefore sorted correctly only after their details have been
 * cached. The loaders return an empty list when the data is missing or cannot be parsed.
 */
package app.iap2

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import app.iap.SkuLists
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetails.PricingPhase
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails as SubscriptionOffer
import com.android.billing.data.SkuDetail
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

object IapManager {

    /**
     * This is resolved on the first preferences access, so AppContextHolder must hold a context
     * before any load, add or migrate call.
     */
    private val appContext by lazy { app.prefs.AppContextHolder.appContext }
    /**
     * Volatile so the unlocked first check in migrateLegacyPurchases sees a true value written
     * inside the lock by another thread.
     */
    @Volatile private var migrated = false

    // Product details keyed by product id; filled by updateSkuDetails
    val skuDetails = ConcurrentHashMap<String, SkuDetail>()

    @JvmStatic
    fun getSkuDetail(sku: String): SkuDetail? = skuDetails[sku]

    /** This object, for Java callers. */
    @JvmField
    val instance: IapManager = this

    /**
     * Returns an empty list when the key is absent, holds "" (what skuListToJson2 writes for an
     * empty list), or is not a JSON array of strings.
     */
    fun loadInAppPurchases(): List<String> {
        val jsonStr = getPreferences().getString("inapp_purchase_data", "")
        if (jsonStr.isNullOrEmpty()) return emptyList()
        return try {
            val array = JSONArray(jsonStr)
            List(array.length()) { array.getString(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    fun loadSubsPurchases(): List<String> {
        val jsonStr = getPreferences().getString("subs_purchase_data", "")
        if (jsonStr.isNullOrEmpty()) return emptyList()
        return try {
            val array = JSONArray(jsonStr)
            List(array.length()) { array.getString(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    /**
     * @param type optional, "inapp" or "subs".
     *             If omitted, classification is done by SkuLists or skuDetails, else "subs".
     */
    fun addPurchase(purchaseTime: Long, productId: String, purchaseToken: String, orderId: String?, type: String? = null) {
        // An explicit type always wins. An id found in neither SkuLists nor skuDetails resolves to
        // "subs", so it is stored as a subscription.
        val resolvedType = type
            ?: when {
                productId in SkuLists.subsSkuList -> "subs"
                productId in SkuLists.inAppSkuList -> "inapp"
                else -> skuDetails[productId]?.type ?: "subs"
            }
        val isProduct = (resolvedType == "inapp")

        if (isProduct) {
            val currentList = loadInAppPurchases().toMutableList()
            // A duplicate id returns before any write, so nothing in preferences changes.
            if (currentList.contains(productId)) return
            currentList.add(productId)
            getPreferences().edit()
                .putString("inapp_purchase_data", skuListToJson2(ArrayList(currentList)))
                .apply()
        } else {
            val currentList = loadSubsPurchases().toMutableList()
            if (currentList.contains(productId)) return
            currentList.add(productId)
            // Only subscriptions record the purchase time and token. The token keys hold just the
            // latest subscription with a non-empty token; an empty token leaves the earlier values
            // in place.
            val editor = getPreferences().edit()
                .putString("subs_purchase_data", skuListToJson2(ArrayList(currentList)))
                .putLong("last_purchase_time", purchaseTime)
            // Store the token metadata of this purchase
            if (purchaseToken.isNotEmpty()) {
                editor.putString("purchase_product_id", productId)
                    .putString("purchase_token", purchaseToken)
                    .putString("purchase_order_id", orderId)
            }
            editor.apply()
        }
    }

    fun loadLegacyPurchases(): List<String> {
        val jsonStr = getPreferences().getString("purchase_data", "")
        if (jsonStr.isNullOrEmpty()) return emptyList()
        return try {
            val jsonObject = JSONObject(jsonStr)
            // The legacy format is a JSON object whose "purchaseList" array holds the ids.
            val jsonArray = jsonObject.getJSONArray("purchaseList")
            List(jsonArray.length()) { jsonArray.getString(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    private fun skuListToJson2(skuList: ArrayList<String?>?): String {
        // A null or empty list yields "" rather than "[]", which the loaders read back as an empty
        // list.
        if (skuList.isNullOrEmpty()) return ""
        val array = JSONArray()
        for (item in skuList) {
            array.put(item)
        }
        return array.toString()
    }

    /** The "iap_sp" preferences that hold the purchased ids. */
    fun sp(): SharedPreferences = getPreferences()

    fun skuListToJson(skuList: List<String>): String = skuListToJson2(ArrayList(skuList))

    private fun getPreferences(): SharedPreferences =
        appContext.getSharedPreferences("iap_sp", Context.MODE_PRIVATE)

    fun updateSkuDetails(productDetailsList: List<ProductDetails>?) {
        if (productDetailsList == null) return
        for (pd in productDetailsList) {
            val productId = pd.productId
            val productType = pd.productType
            // One-time products take their price from oneTimePurchaseOfferDetails; other types
            // take it from the first paid phase of the first subscription offer. When no source
            // exists, the text fields become "" and the amount becomes 0.
            val isInApp = productType == "inapp"
            val offers = pd.subscriptionOfferDetails
            val detail = SkuDetail(
                productId,
                productType,
                if (isInApp) pd.oneTimePurchaseOfferDetails?.formattedPrice ?: "" else getPricingPhase(offers)?.formattedPrice ?: "",
                if (isInApp) pd.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L else getPricingPhase(offers)?.priceAmountMicros ?: 0L,
                if (isInApp) pd.oneTimePurchaseOfferDetails?.priceCurrencyCode ?: "" else getPricingPhase(offers)?.priceCurrencyCode ?: "",
                pd.title,
                pd.description,
                productDetails = pd
            )
            // A later call for the same id replaces its entry; entries are never removed here.
            skuDetails[pd.productId] = detail
        }
    }

    private fun getPricingPhase(subscriptionOffer: List<SubscriptionOffer>?): PricingPhase? {
        val firstOffer = subscriptionOffer?.firstOrNull() ?: return null
        // Free phases are skipped. For phases priced 0 and 4990000 micros, the second phase is
        // returned. Only the first offer is examined, and null means no paid phase was found.
        return firstOffer.pricingPhases?.pricingPhaseList?.firstOrNull { phase ->
            phase?.priceAmountMicros != 0L
        }
    }

    /** One-time migration of the old combined "purchase_data" list to the split inapp/subs storage. */
    fun migrateLegacyPurchases() {
        // Double-checked locking: after migration, the fast path returns without taking the lock.
        if (migrated) return
        synchronized(this) {
            if (migrated) return
            // Any data already in the split keys marks migration as done, and the legacy list is
            // then ignored.
            if (loadInAppPurchases().isNotEmpty() || loadSubsPurchases().isNotEmpty()) {
                migrated = true
                return
            }
            val legacyList = loadLegacyPurchases()
            if (legacyList.isEmpty()) {
                migrated = true
                return
            }
            Log.w("IapManager", "Migrating old purchaseData to split storage")
            val inappSkus = mutableListOf<String?>()
            val subsSkus = mutableListOf<String?>()
            // Uses the same order as addPurchase without a type, except that SkuLists' in-app list
            // is checked before its subscription list.
            for (sku in legacyList) {
                when {
                    sku in SkuLists.inAppSkuList -> inappSkus.add(sku)
                    sku in SkuLists.subsSkuList -> subsSkus.add(sku)
                    skuDetails[sku]?.type == "inapp" -> inappSkus.add(sku)
                    else -> subsSkus.add(sku)
                }
            }
            getPreferences().edit()
                .putString("inapp_purchase_data", skuListToJson2(ArrayList(inappSkus)))
                .apply()
            getPreferences().edit()
                .putString("subs_purchase_data", skuListToJson2(ArrayList(subsSkus)))
                .apply()
            // the legacy key is not removed
            migrated = true
        }
    }

    /** [updateSkuDetails] for a list whose element type is not known: the product details in it are kept. */
    @JvmName("updateSkuDetailsOf")
    fun updateSkuDetails(list: List<*>?) = updateSkuDetails(list?.filterIsInstance<ProductDetails>())
}

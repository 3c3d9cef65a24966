/*
 * Reconciles stored purchase state with the purchases Play Billing currently reports. Both product
 * types are queried concurrently in the given scope. The in-app SKU list, the stored subscription
 * details and the subscription SKU list in the app's shared preferences are then rewritten
 * wherever they differ from the query results. Stored subscriptions survive an empty query for one
 * hour after the last recorded purchase time.
 */
package app.iap

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class QueryPurchasesCoroutine(
    private val scope: CoroutineScope,
    private val manager: IapManager,
    private val context: Context
) {
    suspend operator fun invoke() {
        // Both async calls start before either await, so the two queries run at the same time.
        val inappDeferred = scope.async { InappQueryCoroutine(manager, context).invoke() }
        val subsDeferred = scope.async { SubsQueryCoroutine(manager, context).invoke() }

        val inappResult = inappDeferred.await()
        val subsResult = subsDeferred.await()

        inappResult.exceptionOrNull()?.let {
            Log.e("IapManager", "queryPurchaseByType INAPP failed: ${it.message}")
        }
        subsResult.exceptionOrNull()?.let {
            Log.e("IapManager", "queryPurchaseByType SUBS failed: ${it.message}")
        }

        // The method stops only when both queries fail. If just one fails, its list is treated as
        // empty below.
        if (inappResult.isFailure && subsResult.isFailure) {
            Log.e("IapManager", "Both queries failed")
            Log.e("IapManager", "queryPurchase error: All queries failed")
            return
        }

        val inappList = inappResult.getOrDefault(emptyList())
        val subsList = subsResult.getOrDefault(emptyList())

        Log.w("IapManager", "onQueryPurchaseResult inapp: ${inappList.flatMap { it.products }}, subs: ${subsList.flatMap { it.products }}")

        app.iap2.IapManager.migrateLegacyPurchases()

        val inappSkus = inappList.flatMap { it.products }
        val inappSkuList = app.iap2.IapManager.loadInAppPurchases()
        if (inappSkuList != inappSkus) {
            Log.w("IapManager", "updateInappPurchaseList")
            val editor = app.iap2.IapManager.sp().edit()
            editor.putString("inapp_purchase_data", app.iap2.IapManager.skuListToJson(inappSkus))
            editor.apply()
        }

        // Subscription details are filled in only when no token is stored, taken from the newest
        // subscription by purchaseTime. An empty list, or a purchase without products, leaves the
        // preferences unchanged.
        val token = app.iap2.IapManager.sp().getString("purchase_token", "") ?: ""
        if (token.length <= 0) {
            val latestSubscription = subsList.maxByOrNull { it.purchaseTime }
            latestSubscription?.let { purchase ->
                val skuId = purchase.products.firstOrNull()
                skuId?.let {
                    app.iap2.IapManager.sp().edit()
                        .putString("purchase_product_id", skuId)
                        .putString("purchase_token", purchase.purchaseToken)
                        .putLong("last_purchase_time", purchase.purchaseTime)
                        .putString("purchase_order_id", purchase.orderId)
                        .apply()
                }
            }
        }

        app.iap2.IapManager.migrateLegacyPurchases()

        val subsSkus = subsList.flatMap { it.products }
        val subsSkuList = app.iap2.IapManager.loadSubsPurchases()
        if (subsSkuList != subsSkus) {
            Log.w("IapManager", "updateSubsPurchaseList")

            // Keep the stored subscriptions if the last purchase is less than an hour old
            if (subsSkus.isEmpty() && subsSkuList.isNotEmpty()) {
                val lastQueryTime = app.iap2.IapManager.sp().getLong("last_purchase_time", 0)
                val currTime = System.currentTimeMillis()
                val interval = currTime - lastQueryTime
                val duration = 3600000L

                // Example: a last purchase 30 minutes ago gives an interval of 1,800,000, which is
                // under 3,600,000, so the stored list is kept and the method returns after
                // refreshing the cache. A negative interval, from a stored time in the future,
                // falls through to the rewrite.
                if (interval >= 0 && interval < duration) {
                    Log.i("IAP", "Subs: Interval($interval) not expired($duration)")
                    IapManager.cache.refresh()
                    return
                }
                IapManager.cache.refresh()
            }

            val editor = app.iap2.IapManager.sp().edit()
            editor.putString("subs_purchase_data", app.iap2.IapManager.skuListToJson(subsSkus))
            // When the query shows no subscriptions, the stored purchase details are cleared as
            // well, so the empty-token branch above can fill them from a new subscription on a
            // later run.
            if (subsSkus.isEmpty()) {
                editor.putLong("last_purchase_time", 0)
                    .putString("purchase_product_id", "")
                    .putString("purchase_token", "")
                    .putString("purchase_order_id", "")
            }
            editor.apply()
        }

        inappList + subsList
    }
}

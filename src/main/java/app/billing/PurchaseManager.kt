package app.billing

import android.content.Context
import app.iap.IapManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

// Keeps the state of the remove-ads purchase: the products the billing client reported as bought.
class PurchaseManager private constructor() {

    @Volatile
    private var purchased: Set<String>? = null

    private fun purchasedProducts(): Set<String> {
        purchased?.let { return it }
        val context = app.prefs.AppContextHolder.appContext ?: return emptySet()
        val stored = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .getStringSet(KEY_PURCHASED, emptySet()) ?: emptySet()
        return HashSet(stored).also { purchased = it }
    }

    private fun store(context: Context, products: Set<String>) {
        purchased = products
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putStringSet(KEY_PURCHASED, products).apply()
    }

    fun getIsEnabled(): Boolean = purchasedProducts().isNotEmpty() || storedPurchases()

    // The products that the purchase flow kept in the "iap_sp" store (app.iap2.IapManager.addPurchase).
    private fun storedPurchases(): Boolean = app.prefs.AppContextHolder.appContext != null &&
        (app.iap2.IapManager.loadInAppPurchases().isNotEmpty() || app.iap2.IapManager.loadSubsPurchases().isNotEmpty())

    /** Forgets the kept state, so that the next check reads it again. */
    fun refresh() {
        purchased = null
    }

    companion object {
        private const val PREFS = "purchase_manager"
        private const val KEY_PURCHASED = "purchased_products"
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        @JvmField
        val instance = PurchaseManager()

        /** True when the user has bought the removal of ads. */
        @JvmStatic
        fun isEnabled(): Boolean = instance.getIsEnabled()

        @JvmStatic
        fun isPremium(): Boolean = isEnabled()

        @JvmStatic
        fun isBillingEnabled(): Boolean = isEnabled()

        /** Asks the billing client for the owned products and keeps what it answers. */
        @JvmStatic
        fun queryPurchases(manager: PurchaseManager, context: Context) {
            val appContext = context.applicationContext
            val iapManager = IapManager.instance ?: return
            scope.launch {
                val result = try {
                    IapManager.queryPurchase(iapManager, appContext, "inapp")
                } catch (t: Throwable) {
                    Result.failure(t)
                }
                result.getOrNull()?.let { purchases ->
                    manager.store(appContext, purchases.flatMap { it.products }.toSet())
                }
            }
        }

        /** Connects to billing from a screen and refreshes the purchase state. */
        @JvmStatic
        fun connect(context: Context) {
            queryPurchases(instance, context)
        }
    }
}

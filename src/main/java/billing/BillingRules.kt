package billing

import store.StoreState

/** Rules over the billing store's state. */
object BillingRules {
    private const val OK = 0
    private const val ITEM_ALREADY_OWNED = 7

    /** True when the store reports the subscription as bought (or already owned). */
    @JvmStatic
    fun isSubscribed(state: StoreState): Boolean =
        state.status == OK || state.status == ITEM_ALREADY_OWNED
}

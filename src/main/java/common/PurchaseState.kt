package common

import app.billing.PurchaseManager

/** Whether the user bought the removal of ads. */
object PurchaseState {
    @JvmStatic
    fun isPurchased(): Boolean = PurchaseManager.isEnabled()
}

/*
 * Runs the purchase query for the "inapp" product type through IapManager.
 */
package app.iap

import android.content.Context

class InappQueryCoroutine(
    private val manager: IapManager,
    private val context: Context
) {
    suspend operator fun invoke() = IapManager.queryPurchase(manager, context, "inapp")
}

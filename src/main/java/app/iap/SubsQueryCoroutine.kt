/*
 * Runs the purchase query for the "subs" product type through IapManager.
 */
package app.iap

import android.content.Context

class SubsQueryCoroutine(
    private val manager: IapManager,
    private val context: Context
) {
    suspend operator fun invoke() = IapManager.queryPurchase(manager, context, "subs")
}

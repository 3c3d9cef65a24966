/*
 * Keeps purchased SKU strings and reports whether a given SKU is among them.
 */
package com.android.billing.data

import androidx.annotation.Keep

@Keep
data class PurchaseData(
    val purchaseList: MutableList<String> = ArrayList()
) {

    fun isPurchased(sku: String): Boolean {
        return purchaseList.contains(sku)
    }

}

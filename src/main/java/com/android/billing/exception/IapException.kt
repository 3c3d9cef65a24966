/*
 * Exception carrying an integer billing error code, one of the four constants here, plus an
 * optional message.
 */
package com.android.billing.exception

class IapException(val iapErrorCode: Int, message: String? = null) : Exception(message) {
    companion object {
        const val ERROR_NETWORK_UNAVAILABLE = 1
        const val ERROR_SKU_EMPTY = 2
        const val ERROR_BILLING_INIT_FAILED = 3
        const val ERROR_START_BILLING = 4
    }
}

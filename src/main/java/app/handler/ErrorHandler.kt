package app.handler

import android.app.Activity
import app.billingcallback.BillingErrorListener

/**
 * Told how a billing request ends badly: the billing client could not be used ([onError]) or the
 * store refused the request ([onFailure]). [activity] is the screen that started the request.
 */
abstract class ErrorHandler(@JvmField val activity: Activity?) : BillingErrorListener {
    abstract override fun onError(message: String)

    abstract fun onFailure(message: String)
}

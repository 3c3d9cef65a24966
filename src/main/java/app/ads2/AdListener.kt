package app.ads2

import android.content.Context

/**
 * What happens to one ad, told by the ad loaders to the screen that asked for it. Each callback
 * does nothing unless the screen overrides it.
 */
abstract class AdListener {
    /** The ad was clicked. */
    open fun s() {}

    /** The ad was closed (or its full screen was dismissed). */
    open fun t() {}

    /** The ad made an impression. */
    open fun u() {}

    /** The ad failed to load, [message] telling why. */
    open fun v(message: String?) {}

    /** The ad has loaded. */
    open fun w(context: Context) {}

    /** The ad was shown full screen ([shown]) or could not be shown. */
    open fun x(shown: Boolean) {}

    /** A request for the ad has started. */
    open fun y(context: Context) {}

    /** The ad has loaded ([w]); the name the ad router calls. */
    fun onAdLoaded(context: Context) = w(context)

    /** The ad failed to load ([v]); the name the ad router calls. */
    fun onError(message: String?) = v(message)
}

package service

import android.content.Context

/**
 * A client of a background service of the app, bound to the application's context; [options]
 * (may be null) tune it. A new client is built for each caller that asks for one.
 */
class ServiceClient @JvmOverloads constructor(context: Context?, @JvmField val options: Any? = null) {
    /** The application context the client works in (null when none was given). */
    @JvmField
    val context: Context? = context?.applicationContext ?: context
}

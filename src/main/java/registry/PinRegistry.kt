package registry

import android.content.Context
import android.os.Handler
import android.os.Looper

/** The fallback of the widget screen when the launcher can't pin a widget by itself. */
object PinRegistry {
    /** Wraps [fallback] (e.g. opening the manual guide) for [context]'s screen. */
    @JvmStatic
    fun create(context: Context, fallback: () -> Unit): Runnable = Runnable { fallback() }

    /** Runs [fallback] on the main thread. */
    @JvmStatic
    fun register(fallback: Runnable) {
        Handler(Looper.getMainLooper()).post(fallback)
    }
}

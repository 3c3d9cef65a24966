package logging

import android.content.Context
import android.util.Log
import android.widget.Toast

/** The app's log: ad and billing steps, caught errors, short notices to the user. */
object Logger2 {
    private const val TAG = "AppLog"

    @JvmStatic
    fun getInstance(): Logger2 = this

    @get:JvmName("instanceRef")
    val instance: Logger2
        get() = this

    @JvmStatic
    fun log(message: String?) {
        Log.d(TAG, message ?: "null")
    }

    fun logError(error: Throwable) {
        Log.e(TAG, error.message ?: error.javaClass.name, error)
    }

    @JvmStatic
    fun showToast(context: Context, resId: Int) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }

    /** Logs a caught error (see [logError]). */
    @JvmStatic
    fun logException(error: Throwable) = logError(error)
}

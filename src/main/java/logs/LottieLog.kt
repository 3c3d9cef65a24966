package logs

import android.util.Log

/** The animation loader's log: [trace] marks a step at debug level, [warn] reports a problem. */
object LottieLog {
    private const val TAG = "LOTTIE"

    @JvmStatic
    fun trace() {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            val caller = Throwable().stackTrace.getOrNull(1)
            Log.d(TAG, caller?.toString() ?: TAG)
        }
    }

    @JvmStatic
    fun warn(message: String) {
        Log.w(TAG, message)
    }
}

package logging

import android.util.Log

/** The debug log: messages and errors written to the system log under one tag. */
object DebugLog {
    private const val TAG = "DebugLog"

    @JvmStatic
    fun getInstance(): DebugLog = this

    /** The same log, for the callers that reach it as a field. */
    @get:JvmName("instanceRef")
    val instance: DebugLog
        get() = this

    @JvmStatic
    fun log(message: String?) {
        Log.d(TAG, message ?: "")
    }

    /** Logs [message] formatted with [args] (as String.format) when there are any. */
    fun d(message: String?, vararg args: Any?) {
        val text = message ?: ""
        Log.d(TAG, if (args.isEmpty()) text else String.format(text, *args))
    }

    fun logError(t: Throwable) {
        Log.e(TAG, t.message ?: t.javaClass.name, t)
    }
}

package reporting

import android.util.Log

/** Reports an error that was caught and handled, so that it still shows up in the log. */
object ErrorReporter {
    private const val TAG = "ErrorReporter"

    @JvmStatic
    fun getInstance(): ErrorReporter = this

    @JvmStatic
    fun report(throwable: Throwable) {
        Log.e(TAG, throwable.message ?: throwable.javaClass.name, throwable)
    }
}

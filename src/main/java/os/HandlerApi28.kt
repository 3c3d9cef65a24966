package os

import android.os.Handler
import android.os.Looper

/** Handler calls that need API 28. */
object HandlerApi28 {
    /** A handler on [looper] whose messages are asynchronous (not held back by sync barriers). */
    @JvmStatic
    fun createAsync(looper: Looper): Handler = Handler.createAsync(looper)
}

package app.cancellation

import android.os.Build
import android.os.CancellationSignal

/** Runs a request's continuation only while its cancellation signal is not cancelled. */
object Api23Impl {

    @JvmField
    val apiLevel: Int = Build.VERSION.SDK_INT

    @JvmStatic
    fun attach(signal: CancellationSignal?, f: () -> Unit) {
        if (signal == null || !signal.isCanceled) f()
    }
}

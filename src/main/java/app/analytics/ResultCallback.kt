package app.analytics

import android.util.Log
import app.io.ValueListener
import org.json.JSONArray

/**
 * Hands the answer of a call on one of [RemoteEventSender]'s channels to [callback]: a
 * `(Any?) -> Any?` gets the answer, a `() -> Any?` is only told. An error answer (code, message,
 * details) is logged. [kind] tells which call it answers: 0 request, 1 requestSafely, 2 the
 * request re-posted to the main thread.
 */
class ResultCallback(private val callback: Function<*>?, private val kind: Int) : ValueListener {
    override fun onResult(value: Any?) {
        if (value is JSONArray && value.length() > 1) {
            Log.w("RemoteEventSender", "call $kind failed: ${value.opt(0)} ${value.opt(1)}")
        }
        @Suppress("UNCHECKED_CAST")
        when (val cb = callback) {
            is Function1<*, *> -> (cb as (Any?) -> Any?).invoke(value)
            is Function0<*> -> cb.invoke()
            else -> {}
        }
    }
}

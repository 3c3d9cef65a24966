/*
 * Holds the arguments of a call and runs it later through Runnable. Which constructor was used
 * fixes the mode: 0 forwards the three stored values to a9_2.a, and 1 sends a network request. The
 * fields never change, so running the object twice repeats the same call.
 */
package app.callbacks2

import app.analytics.ResultCallback
import app.analytics.RemoteEventSender
import app.callback.Callback
import app.collections.Lists
import app.handler.NetworkRequest
import app.network.RequestDefaults
import app.util.AppUtils
import com.inmobi.media.a9_2
import com.inmobi.media.c9_2
import com.inmobi.media.l9_2

class DeferredRunnable : Runnable {
    /**
     * Only the constructors set mode, to 0 or 1, so the else branch in run covers mode 1.
     */
    val mode: Int
    val ref: Any
    val flag: Boolean
    val data: Any
    val extra: Any

    constructor(ref: RemoteEventSender, data: String, flag: Boolean, extra: Callback) {
        this.mode = 1
        this.ref = ref
        this.data = data
        this.flag = flag
        this.extra = extra
    }

    constructor(ref: c9_2, flag: Boolean, data: a9_2, extra: l9_2) {
        this.mode = 0
        this.ref = ref
        this.flag = flag
        this.data = data
        this.extra = extra
    }

    override fun run() {
        when (this.mode) {
            0 -> {
                val data = this.data as a9_2
                val extra = this.extra as l9_2
                a9_2.a(this.ref as c9_2, this.flag, data, extra)
            }
            else -> {
                val sender = this.ref as RemoteEventSender
                val callback = this.extra as Callback
                AppUtils.decodeString("", "")
                val flag = this.flag
                
                val name = AppUtils.decodeString("", "")
                val scope = RemoteEventSender.scope
                val defaults = RequestDefaults.create()
                
                // Constructing the internal NetworkRequest object
                val nr = NetworkRequest(sender.client, name, defaults, null)
                
                // The payload is the event data followed by the flag
                val array = Lists.of(this.data as String, flag)
                // The result comes back through a ResultCallback that wraps the Callback given to
                // the constructor.
                nr.send(array, ResultCallback(callback, 2))
            }
        }
    }
}

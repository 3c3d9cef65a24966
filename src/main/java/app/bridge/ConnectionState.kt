package app.bridge

import android.os.Bundle
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.internal.zabz
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * The joint connection state of a client made of two connections (the plain one and the sign-in
 * one). The field names are those the connection handlers (MultiHandler) use:
 * [m] guards everything; [i] collects the connection hints; [j] is the plain connection's result,
 * [k] the sign-in connection's; [l] is true while a suspension is being reported; [e] is told the
 * outcome; [b] is the other connection's listener, told when this one is suspended.
 */
class ConnectionState(
    @JvmField val e: GoogleApiClient.ConnectionCallbacks,
    @JvmField val b: zabz,
    private val failureListener: GoogleApiClient.OnConnectionFailedListener?,
) {
    @JvmField val m: Lock = ReentrantLock()
    @JvmField var i: Bundle? = null
    @JvmField var j: ConnectionResult? = null
    @JvmField var k: ConnectionResult? = null
    @JvmField var l: Boolean = false

    /** Records the sign-in connection's result and completes if both results are in. */
    fun onSignInResult(result: ConnectionResult) {
        m.lock()
        try {
            k = result
            m(this)
        } finally {
            m.unlock()
        }
    }

    companion object {
        /** Called under [m]: once both results are in, tells [e] (or the failure listener) the outcome. */
        @JvmStatic
        fun m(state: ConnectionState) {
            val plain = state.j ?: return
            val signIn = state.k ?: return
            when {
                plain.isSuccess && signIn.isSuccess -> state.e.onConnected(state.i)
                !plain.isSuccess -> state.failureListener?.onConnectionFailed(plain)
                else -> state.failureListener?.onConnectionFailed(signIn)
            }
        }
    }
}

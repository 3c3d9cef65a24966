package app.analytics

import android.os.Handler
import android.os.Looper
import app.ads.AdsInitializer
import app.io.ApiClient
import app.callbacks2.DeferredRunnable
import app.collections.CollectionUtils2
import kotlin.Function0 as Callback
import app.handler.NetworkRequest
import strings.StringDecoder

class RemoteEventSender(val client: ApiClient) {
    val mainHandler = Handler(Looper.getMainLooper())

    // Sends directly on the main thread, otherwise re-posts itself there.
    fun requestSafely(
        typeArg: String,
        flag: Boolean,
        callback: Callback<*>?
    ) {
        val onMain = try {
            Looper.myLooper() == Looper.getMainLooper()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        if (onMain) {
            val url = StringDecoder.decodeString("", "")
            NetworkRequest(client, url, AdsInitializer.requestContext(), null)
                .enqueue(CollectionUtils2.buildParams(typeArg, flag), ResultCallback(callback, 1))
        } else {
            Handler(Looper.getMainLooper()).post(DeferredRunnable(this, typeArg, flag, callback ?: {}))
        }
    }

    fun request(
        typeArg: String,
        flag: Boolean,
        callback: Callback<*>?
    ) {
        val url = StringDecoder.decodeString("", "")
        NetworkRequest(client, url, AdsInitializer.requestContext(), null)
            .enqueue(CollectionUtils2.buildParams(typeArg, flag), ResultCallback(callback, 0))
    }

    /** Sends the event [type] with its JSON parameters [json] on the event channel (no answer wanted). */
    fun sendEvent(type: String, json: String?) {
        val url = StringDecoder.decodeString("", "")
        NetworkRequest(client, url, AdsInitializer.requestContext(), null)
            .enqueue(CollectionUtils2.buildParams(type, json), null)
    }

    /** Sends [typeArg] and [flag] like [requestSafely]: at once on the main thread, else posted there. */
    fun runDelayed(typeArg: String, flag: Boolean, callback: Callback<*>?) = requestSafely(typeArg, flag, callback)

    /** The messenger of this sender's channels. */
    val api: ApiClient
        get() = client

    companion object {
        @JvmField
        val scope = lazy(ScopeInitializer.INSTANCE)

        /** The client of the sender that is set up (null before). */
        val client: ApiClient?
            get() = AnalyticsHelper.sender?.client
    }
}

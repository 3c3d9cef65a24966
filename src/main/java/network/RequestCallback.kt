package network

import java.io.IOException

/**
 * Told how a network request to [url] ended: the HTTP [status], the [error] that stopped it (null
 * when it got an answer), the [response] body and the response [headers].
 */
interface RequestCallback {
    fun onRequestComplete(url: String?, status: Int, error: IOException?, response: ByteArray?, headers: Map<*, *>?)
}

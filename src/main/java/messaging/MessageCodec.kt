package messaging

import core.ChannelCall
import java.nio.ByteBuffer
import org.json.JSONArray
import org.json.JSONObject

/**
 * Encodes the method calls and answers of a channel as UTF-8 JSON: a call is
 * `{"method": name, "args": arguments}`, a result is `[result]` and an error is
 * `[code, message, details, stack trace]`.
 */
open class MessageCodec {
    fun decodeCall(message: ByteBuffer): ChannelCall {
        val bytes = ByteArray(message.remaining())
        message.get(bytes)
        val json = JSONObject(String(bytes, Charsets.UTF_8))
        val method = json.opt("method") as? String ?: throw IllegalArgumentException("Invalid method call: $json")
        val arguments = json.opt("args")
        return ChannelCall(method, if (arguments == JSONObject.NULL) null else arguments)
    }

    fun encodeSuccess(result: Any?): ByteBuffer = encode(JSONArray().put(JSONObject.wrap(result)))

    fun encodeError(errorCode: String, errorMessage: String?, errorDetails: Any?): ByteBuffer =
        encode(JSONArray().put(errorCode).put(JSONObject.wrap(errorMessage)).put(JSONObject.wrap(errorDetails)))

    /** An "error" answer for a call whose handler threw: its message and stack trace. */
    fun encodeError(errorMessage: String?, stackTrace: String?): ByteBuffer =
        encode(JSONArray().put("error").put(JSONObject.wrap(errorMessage)).put(JSONObject.NULL).put(JSONObject.wrap(stackTrace)))

    private fun encode(json: JSONArray): ByteBuffer {
        val bytes = json.toString().toByteArray(Charsets.UTF_8)
        val buffer = ByteBuffer.allocateDirect(bytes.size)
        buffer.put(bytes)
        buffer.flip()
        return buffer
    }

    /** A plain message (not a method call) as UTF-8 JSON; null stays null. */
    fun encodeMessage(message: Any?): ByteBuffer? {
        if (message == null) return null
        val bytes = JSONObject.wrap(message).toString().toByteArray(Charsets.UTF_8)
        val buffer = ByteBuffer.allocateDirect(bytes.size)
        buffer.put(bytes)
        buffer.flip()
        return buffer
    }

    /** The value of a plain JSON message; null for none. */
    fun decodeMessage(message: ByteBuffer?): Any? {
        if (message == null) return null
        val bytes = ByteArray(message.remaining())
        message.get(bytes)
        val value = org.json.JSONTokener(String(bytes, Charsets.UTF_8)).nextValue()
        return if (value == JSONObject.NULL) null else value
    }
}

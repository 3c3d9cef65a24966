package app.work

import engine.ReplyCallback
import messaging.MessageCodec
import support.CallResult

/**
 * The answer to one method call on a channel: encodes a result or an error with [codec] and sends
 * it through [reply]; "not implemented" is sent as an empty reply.
 */
class MethodResult(@JvmField val reply: ReplyCallback, private val codec: MessageCodec) : CallResult {
    override fun success(result: Any?) {
        reply.reply(codec.encodeSuccess(result))
    }

    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        reply.reply(codec.encodeError(errorCode, errorMessage, errorDetails))
    }

    override fun notImplemented() {
        reply.reply(null)
    }
}

package app.handler

import engine.ReplyCallback
import messaging.MessageCodec
import support.CallResult

/** Answers one method call of a channel through [reply], encoded by [codec]. */
class ChannelCallResult(
    private val codec: MessageCodec,
    private val reply: ReplyCallback,
) : CallResult {
    override fun success(result: Any?) = reply.reply(codec.encodeSuccess(result))

    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) =
        reply.reply(codec.encodeError(errorCode, errorMessage, errorDetails))

    override fun notImplemented() = reply.reply(null)
}

package app.handler

import app.io.ApiClient
import app.io.ValueListener
import engine.ReplyCallback
import java.util.concurrent.Executor
import messaging.MessageCodec

/**
 * The sending side of a named message channel of [messenger]: a message is encoded by [codec]
 * and sent on the channel [name]; the answer, when one comes, is decoded and handed to the
 * callback ([taskQueue] is the queue the channel's handler would run on; sending needs none).
 */
class NetworkRequest(
    private val messenger: ApiClient,
    val name: String,
    private val codec: MessageCodec,
    private val taskQueue: Executor?,
) {
    fun send(message: Any?, callback: ValueListener?) {
        val reply = if (callback == null) null else ReplyCallback { answer ->
            callback.onResult(codec.decodeMessage(answer))
        }
        messenger.send(name, codec.encodeMessage(message), reply)
    }

    /** Sends [message] on the channel; [callback] is told the answer. */
    fun enqueue(message: Any?, callback: ValueListener?) = send(message, callback)

    /** Sends [message] on the channel; [callback] is told the answer. */
    fun execute(message: Any?, callback: ValueListener?) = send(message, callback)
}

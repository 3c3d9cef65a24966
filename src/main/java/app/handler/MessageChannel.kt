package app.handler

import android.util.Log
import app.io.ApiClient
import core.ChannelCall
import java.util.concurrent.Executor
import messaging.MessageCodec
import support.CallResult

/**
 * A named channel of [messenger]: each message is decoded by [codec] into a call for the handler,
 * run on [taskQueue] (or on the arriving thread when null), and its answer is sent back encoded.
 */
class MessageChannel(
    private val messenger: ApiClient,
    val name: String,
    private val codec: MessageCodec,
    private val taskQueue: Executor?,
) {
    /** Answers the calls that come over a channel. */
    fun interface Handler {
        fun onCall(call: ChannelCall, result: CallResult)
    }

    /** Sets the handler of the channel; null removes it. */
    fun setHandler(handler: Handler?) {
        if (handler == null) {
            messenger.setMessageHandler(name, null)
            return
        }
        messenger.setMessageHandler(name) { message, reply ->
            val task = Runnable {
                try {
                    val call = codec.decodeCall(message ?: throw IllegalArgumentException("Empty message on $name"))
                    handler.onCall(call, ChannelCallResult(codec, reply))
                } catch (e: RuntimeException) {
                    Log.e("MessageChannel", "Failed to handle message on $name", e)
                    reply.reply(codec.encodeError(e.message, Log.getStackTraceString(e)))
                }
            }
            if (taskQueue != null) taskQueue.execute(task) else task.run()
        }
    }
}

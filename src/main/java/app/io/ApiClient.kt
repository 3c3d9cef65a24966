package app.io

import engine.ReplyCallback
import java.nio.ByteBuffer

/**
 * Carries binary messages between the app and an embedded engine over named channels. A handler
 * is set per channel; [send] delivers a message to the handler of its channel.
 */
interface ApiClient {
    fun interface MessageHandler {
        fun onMessage(message: ByteBuffer?, reply: ReplyCallback)
    }

    fun setMessageHandler(channel: String, handler: MessageHandler?)

    fun send(channel: String, message: ByteBuffer?, callback: ReplyCallback?)
}

package app.io

import app.bridge.MessageReply

/** Handles one message that arrives on a channel and answers it through [reply]. */
interface MessageHandler {
    fun onMessage(message: Any?, reply: MessageReply)
}

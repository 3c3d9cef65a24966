package channel

import engine.ReplyCallback
import java.nio.ByteBuffer

/** Handles one binary message that arrives on a channel and answers it through [reply]. */
interface IncomingMessageHandler {
    fun onMessage(message: ByteBuffer, reply: ReplyCallback)
}

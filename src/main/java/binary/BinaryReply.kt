package binary

import java.nio.ByteBuffer

/** Takes the binary answer to a message that came in on a channel (null when there is none). */
fun interface BinaryReply {
    fun reply(reply: ByteBuffer?)
}

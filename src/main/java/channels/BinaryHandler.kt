package channels

import binary.BinaryReply
import java.nio.ByteBuffer

/** Handles one binary message that arrives on a channel and answers it through [reply]. */
interface BinaryHandler {
    fun onBinaryMessage(message: ByteBuffer?, reply: BinaryReply?)
}

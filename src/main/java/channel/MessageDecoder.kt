package channel

import java.nio.ByteBuffer

/** Turns the messages of a channel into bytes and back. */
interface MessageDecoder {
    fun encodeMessage(message: Any?): ByteBuffer?

    fun decodeMessage(message: ByteBuffer?): Any?
}

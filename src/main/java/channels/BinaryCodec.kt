package channels

import java.nio.ByteBuffer

/** The codec of binary channels: a message is its own bytes, so it is handed on as it came. */
object BinaryCodec {
    @JvmStatic
    fun decode(message: ByteBuffer?): ByteBuffer? = message
}

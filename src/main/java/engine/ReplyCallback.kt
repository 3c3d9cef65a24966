package engine

import java.nio.ByteBuffer

/** Receives the answer to a binary message: the encoded reply, or null for none. */
fun interface ReplyCallback {
    fun reply(reply: ByteBuffer?)
}

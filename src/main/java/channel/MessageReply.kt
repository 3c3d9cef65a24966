package channel

/** Sends the answer to one message of a channel. */
fun interface MessageReply {
    fun reply(reply: Any?)
}

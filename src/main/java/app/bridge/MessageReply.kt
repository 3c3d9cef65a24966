package app.bridge

/** Takes the answer to a message that came in on a channel (null when there is none). */
fun interface MessageReply {
    fun reply(reply: Any?)
}

package channel

/** Handles the decoded messages of a channel and answers each through [reply]. */
fun interface MessageCallback {
    fun handle(message: Any?, reply: MessageReply)
}

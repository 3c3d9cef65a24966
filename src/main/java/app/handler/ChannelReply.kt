package app.handler

import channel.MessageDecoder
import channel.MessageReply
import engine.ReplyCallback

/**
 * Answers one message that arrived through [owner] (whose secondary is the [BasicChannel]): the
 * answer is encoded by the channel's codec and handed to [callback].
 */
class ChannelReply : MessageReply {
    @JvmField var owner: MultiHandler? = null
    @JvmField var callback: ReplyCallback? = null

    override fun reply(reply: Any?) {
        val channel = owner?.secondary as BasicChannel
        callback?.reply((channel.codec as MessageDecoder).encodeMessage(reply))
    }
}

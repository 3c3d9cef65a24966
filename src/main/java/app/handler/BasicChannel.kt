package app.handler

import channel.MessageDecoder

/** A named channel whose messages are encoded by [codec]. */
class BasicChannel(@JvmField val name: String, @JvmField val codec: MessageDecoder)

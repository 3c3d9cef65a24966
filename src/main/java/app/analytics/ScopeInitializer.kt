package app.analytics

import app.ads.AdsInitializer
import messaging.MessageCodec

/** Creates the codec of [RemoteEventSender]'s channels, once, for its lazy [RemoteEventSender.scope]. */
class ScopeInitializer : () -> MessageCodec {
    override fun invoke(): MessageCodec = AdsInitializer.requestContext()

    companion object {
        @JvmField
        val INSTANCE = ScopeInitializer()
    }
}

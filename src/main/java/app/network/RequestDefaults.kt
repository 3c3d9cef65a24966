package app.network

import app.ads.AdsInitializer
import messaging.MessageCodec

/** The codec that the app's requests to the embedded engine use by default. */
object RequestDefaults {
    @JvmStatic
    fun create(): MessageCodec = AdsInitializer.requestContext()
}

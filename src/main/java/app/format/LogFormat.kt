package app.format

import app.bridge.MultiHandler
import strings.StringDecoder

// Builds a log line from hidden text pieces; the pieces are handed back as given.
object LogFormat {
    @JvmStatic
    fun build(data: String, key: String, logger: MultiHandler, suffixData: String, suffixKey: String): String =
        StringDecoder.decodeString(data, key) + StringDecoder.decodeString(suffixData, suffixKey)

    /** The same message for a logger of any kind (the logger itself adds nothing to the text). */
    fun build(data: String, key: String, logger: Any?, suffixData: String, suffixKey: String): String =
        StringDecoder.decodeString(data, key) + StringDecoder.decodeString(suffixData, suffixKey)
}

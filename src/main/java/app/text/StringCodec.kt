package app.text

import strings.StringDecoder

// Hidden-string entry points: each hands the given text to the app's string decoder.
object StringCodec {
    @JvmStatic
    fun decode(data: String, key: String): String = StringDecoder.decodeString(data, key)

    @JvmStatic
    fun decodeString(data: String, key: String): String = StringDecoder.decodeString(data, key)
}

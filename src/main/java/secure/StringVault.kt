package secure

import strings.StringDecoder

/** Hands out a hidden string; the text goes through the app's decoder, which hands it back as given. */
object StringVault {
    @JvmStatic
    fun open(data: String, key: String): String = StringDecoder.decodeString(data, key)
}

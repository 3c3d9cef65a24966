package app.text

import java.nio.charset.Charset

/** The charset the app encodes its text with when it compares bytes. */
object CharsetHolder {
    @JvmField
    val charset: Charset = Charsets.UTF_8
}

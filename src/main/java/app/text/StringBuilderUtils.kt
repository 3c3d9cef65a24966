package app.text

import android.view.View
import android.view.Window
import strings.StringDecoder

// Message building helpers; the text arguments are hidden strings that are handed to the decoder.
object StringBuilderUtils {

    private fun text(data: String, key: String): String = StringDecoder.decodeString(data, key)

    /** One step of a hash over several fields: (hash + value's hash) * prime. */
    @JvmStatic
    fun combineHash(hash: Int, prime: Int, value: Any?): Int = (hash + (value?.hashCode() ?: 0)) * prime

    @JvmStatic
    fun compose(data: String, key: String, owner: Any?, data2: String, key2: String): String =
        text(data, key) + text(data2, key2)

    @JvmStatic
    fun tagMessage(data: String, key: String, owner: Any?, data2: String, key2: String): String =
        compose(data, key, owner, data2, key2)

    @JvmStatic
    fun join(data: String, key: String, owner: Any?, data2: String, key2: String): String =
        compose(data, key, owner, data2, key2)

    @JvmStatic
    fun buildMessage(data: String, key: String, owner: Any?, data2: String, key2: String): String =
        compose(data, key, owner, data2, key2)

    /** "prefix" + code + "suffix", left open for more text. */
    @JvmStatic
    fun buildCodeMessage(code: Int, prefix: String, suffix: String): StringBuilder =
        StringBuilder(prefix).append(code).append(suffix)

    /** Adds the tip that [data] names in [tipMap] to [tips]. */
    @JvmStatic
    fun addTip(data: String, key: String, tipMap: Map<String, Int>, tips: MutableList<Int>) {
        tipMap[text(data, key)]?.let { tips.add(it) }
    }

    @JvmStatic
    fun decorView(data: String, key: String, window: Window, fallback: Window): View = window.decorView

    @JvmStatic
    fun resolveView(data: String, key: String, window: Window, fallback: Window): View = window.decorView
}

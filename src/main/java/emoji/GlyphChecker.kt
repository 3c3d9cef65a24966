package emoji

import android.text.TextPaint

/** Tells whether the system font has a glyph for a character sequence, drawn with [paint]. */
class GlyphChecker @JvmOverloads constructor(@JvmField val paint: TextPaint = TextPaint()) {
    companion object {
        /** One reusable builder per thread for the sequences that are checked. */
        @JvmField
        val builderCache: ThreadLocal<StringBuilder> = ThreadLocal()
    }
}

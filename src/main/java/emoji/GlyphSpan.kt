package emoji

import android.text.style.ReplacementSpan

/** A span that draws one emoji ([entry]) in place of the characters it covers. */
abstract class GlyphSpan(@JvmField val entry: EmojiEntry) : ReplacementSpan()

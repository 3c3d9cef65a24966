package emoji

/**
 * One emoji of the metadata: its table and whether the system font can draw it
 * ([glyphState] 0 not checked yet, 1 no glyph, 2 glyph present).
 */
class EmojiEntry(private val table: MetadataTable) {
    @JvmField var glyphState: Int = 0

    fun metadataItem(): MetadataTable = table
}

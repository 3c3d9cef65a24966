package emoji

import java.nio.ByteBuffer

/** A table of the emoji metadata (a flat buffer): [buffer] holds it from [position] on. */
class MetadataTable(@JvmField val buffer: ByteBuffer, @JvmField val position: Int) {
    /** The offset of field [vtableOffset] within this table, 0 when the field is absent. */
    fun fieldOffset(vtableOffset: Int): Int {
        val vtable = position - buffer.getInt(position)
        return if (vtableOffset < buffer.getShort(vtable).toInt()) buffer.getShort(vtable + vtableOffset).toInt() else 0
    }
}

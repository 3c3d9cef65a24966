package app.io

import java.io.ByteArrayOutputStream

/** Gives direct access to the internal buffer without copying it. */
class ExposedByteStream : ByteArrayOutputStream {
    constructor() : super() {}

    constructor(size: Int) : super(size) {}

    fun getBuffer(): ByteArray? {
        return buf
    }
    val checkedBuffer: ByteArray
    get() {
        return buf
    }
}

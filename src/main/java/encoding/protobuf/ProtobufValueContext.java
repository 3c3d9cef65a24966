/*
 * Lets a single-value encoder write exactly one value into the field that ProtobufWriter is
 * encoding. The writer resets encoded, field and skipDefault just before calling the encoder; f
 * and g then forward a string or a boolean to the writer under that field, and a second write
 * before the next reset throws b_2.
 */
package encoding.protobuf;

import D6.b_2;
import D6.c_2;
import D6.g_2;

import java.io.IOException;

public final class ProtobufValueContext implements g_2 {
    public final ProtobufWriter writer;
    /**
     * Cleared by the writer before each use and set by the first write.
     */
    public boolean encoded = false;
    public c_2 field;
    public boolean skipDefault = false;

    public ProtobufValueContext(ProtobufWriter protobufWriter) {
        this.writer = protobufWriter;
    }

    @Override
    public final g_2 f(String stringValue) throws IOException {
        if (!this.encoded) {
            this.encoded = true;
            ProtobufWriter protobufWriter = this.writer;
            c_2 fieldDescriptor = this.field;
            boolean performZeroCheck = this.skipDefault;
            protobufWriter.encodeObject(fieldDescriptor, stringValue, performZeroCheck);
            return this;
        }
        throw new b_2("Cannot encode a second value in the ValueEncoderContext");
    }

    @Override
    public final g_2 g(boolean booleanValue) throws IOException {
        if (!this.encoded) {
            this.encoded = true;
            ProtobufWriter protobufWriter = this.writer;
            c_2 fieldDescriptor = this.field;
            boolean performZeroCheck = this.skipDefault;
            // Booleans go out as varint 1 or 0; with skipDefault set, false writes nothing.
            protobufWriter.encodeInt(fieldDescriptor, booleanValue ? 1 : 0, performZeroCheck);
            return this;
        }
        throw new b_2("Cannot encode a second value in the ValueEncoderContext");
    }
}

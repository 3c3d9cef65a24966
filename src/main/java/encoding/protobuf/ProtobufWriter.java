/*
 * Serializes objects into protobuf wire format. encodeObject picks an encoding from each value's
 * runtime type: strings, byte arrays, numbers, booleans, collections and maps are written
 * directly, and other classes go to a registered object encoder as a nested length-prefixed
 * message, to a registered value encoder through the shared ProtobufValueContext, to enum
 * handling, or to the fallback encoder. Nested messages are encoded twice, first into a measuring
 * stream to learn the length, by swapping the out field. Every field number comes from the
 * Protobuf annotation in the field descriptor, and the interface methods a to e omit default
 * values.
 */
package encoding.protobuf;

import D6.b_2;
import D6.c_2;
import D6.d_2;
import D6.e_2;
import D6.f_2;

import encoders.BuiltinEncoder;

import helpers.MapHelpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ProtobufWriter implements e_2 {
    /**
     * Used for string payloads so the length prefix counts encoded bytes: "é" is one char but two
     * bytes.
     */
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * The key and value descriptors carry tags 1 and 2, the field numbers protobuf uses for the
     * two halves of a map entry.
     */
    public static final c_2 KEY_DESCRIPTOR =
            new c_2("key", MapHelpers.toMap(MapHelpers.mapOf(Protobuf.class, new ProtobufConfig(1))));
    public static final c_2 VALUE_DESCRIPTOR =
            new c_2("value", MapHelpers.toMap(MapHelpers.mapOf(Protobuf.class, new ProtobufConfig(2))));
    /**
     * The encoder each map entry is written with in encodeObject.
     */
    public static final BuiltinEncoder DEFAULT_FIELD_CONTEXT =
            new BuiltinEncoder(1);
    public final HashMap valueEncoders;
    /**
     * Both maps are looked up by exact runtime class, so a subclass of a registered class does not
     * match and falls through to later branches.
     */
    public final HashMap objectEncoders;
    /**
     * One instance is reused for every value-encoder call; encodeObject resets its state before
     * each use.
     */
    public final ProtobufValueContext valueContext = new ProtobufValueContext(this);
    /**
     * Not final because encodeWithLength points it at a measuring stream during the first pass and
     * restores it afterwards.
     */
    public OutputStream out;
    public final BuiltinEncoder fallbackEncoder;


    public ProtobufWriter(ByteArrayOutputStream outputStream, HashMap objectEncoderMap, HashMap valueEncoderMap, BuiltinEncoder objectEncoder) {
        this.out = outputStream;
        this.objectEncoders = objectEncoderMap;
        this.valueEncoders = valueEncoderMap;
        this.fallbackEncoder = objectEncoder;
    }


    /**
     * Reads the field number from the descriptor's Protobuf annotation, which must be a
     * ProtobufConfig; a descriptor without the annotation throws b_2, so every field written needs
     * one.
     */
    public static int getTag(c_2 fieldDescriptor) {
        Annotation annotation = (Annotation) fieldDescriptor.b.get(Protobuf.class);
        if (annotation != null) {
            return ((ProtobufConfig) ((Protobuf) annotation)).tag;
        }
        throw new b_2("Field has no @Protobuf config");
    }

    public final void encodeDouble(c_2 fieldDescriptor, double valueToEncode, boolean performZeroCheck) throws IOException {
        if (performZeroCheck && valueToEncode == 0.0d) {
            return;
        }
        // Wire type 1 marks a fixed 64-bit value; for tag 4 the key byte is (4 << 3) | 1 = 33,
        // followed by the eight little-endian bytes of the double.
        writeVarint32((getTag(fieldDescriptor) << 3) | 1);
        this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(valueToEncode).array());
    }

    public final void encodeInt(c_2 fieldDescriptor, int intValue, boolean performZeroCheck) throws IOException {
        if (performZeroCheck && intValue == 0) {
            return;
        }
        Annotation annotation = (Annotation) fieldDescriptor.b.get(Protobuf.class);
        if (annotation != null) {
            // Wire type 0 (varint) leaves the low three bits clear, so only the shifted tag
            // remains.
            writeVarint32(((ProtobufConfig) ((Protobuf) annotation)).tag << 3);
            // A negative int passes through the unsigned shift in writeVarint32 and takes five
            // bytes.
            writeVarint32(intValue);
        } else {
            throw new b_2("Field has no @Protobuf config");
        }
    }

    public final void encodeObject(c_2 fieldDescriptor, Object objectToEncode, boolean performZeroCheck) throws IOException {
        Object obj;
        // A null value writes nothing, whatever performZeroCheck is.
        if (objectToEncode == null) {
            return;
        }
        if (objectToEncode instanceof CharSequence) {
            CharSequence objectSequence = (CharSequence) objectToEncode;
            if (performZeroCheck && objectSequence.length() == 0) {
                return;
            }
            // Wire type 2 marks length-delimited data: the tag, the byte length, then the UTF-8
            // bytes.
            writeVarint32((getTag(fieldDescriptor) << 3) | 2);
            byte[] byteArray = objectSequence.toString().getBytes(UTF_8);
            writeVarint32(byteArray.length);
            this.out.write(byteArray);
        } else if (objectToEncode instanceof Collection) {
            // Each element becomes its own tagged entry under the same field, and zero checking is
            // off so empty or zero elements are still written; a list of two strings yields two
            // tag-length-bytes groups.
            for (Object obj2 : (Collection) objectToEncode) {
                encodeObject(fieldDescriptor, obj2, false);
            }
        } else if (objectToEncode instanceof Map) {
            // Each map entry becomes its own length-prefixed nested message under the map's field,
            // also without zero checking.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) objectToEncode).entrySet()) {
                encodeWithLength(DEFAULT_FIELD_CONTEXT, fieldDescriptor, entry, false);
            }
        } else if (objectToEncode instanceof Double) {
            encodeDouble(fieldDescriptor, ((Double) objectToEncode).doubleValue(), performZeroCheck);
        } else {
            float floatValue;
            long number;
            // Double and Float are tested before Number so they keep their fixed-width encodings
            // rather than being cut down by longValue.
            if (objectToEncode instanceof Float) {
                floatValue = ((Float) objectToEncode).floatValue();
                if (performZeroCheck && floatValue == 0.0f) {
                    return;
                }
                // Wire type 5 marks a fixed 32-bit value, written as four little-endian bytes.
                writeVarint32((getTag(fieldDescriptor) << 3) | 5);
                this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
            } else if (objectToEncode instanceof Number) {
                // Integer, Long, Short and other Number types are widened to long and written as
                // varint64 under wire type 0; for 300 the payload bytes are 0xAC 0x02.
                number = ((Number) objectToEncode).longValue();
                if (performZeroCheck && number == 0) {
                    return;
                }
                Annotation annotation = (Annotation) fieldDescriptor.b.get(Protobuf.class);
                if (annotation != null) {
                    writeVarint32(((ProtobufConfig) ((Protobuf) annotation)).tag << 3);
                    writeVarint64(number);
                } else {
                    throw new b_2("Field has no @Protobuf config");
                }
            } else if (objectToEncode instanceof Boolean) {
                encodeInt(fieldDescriptor, ((Boolean) objectToEncode).booleanValue() ? 1 : 0, performZeroCheck);
            } else if (objectToEncode instanceof byte[]) {
                byte[] bytesToEncode = (byte[]) objectToEncode;
                if (performZeroCheck && bytesToEncode.length == 0) {
                    return;
                }
                // Byte arrays use the same length-delimited layout as strings, without any charset
                // conversion.
                writeVarint32((getTag(fieldDescriptor) << 3) | 2);
                writeVarint32(bytesToEncode.length);
                this.out.write(bytesToEncode);
            } else {
                // Registered object encoders take priority over value encoders, which take
                // priority over enum handling; the fallback encoder handles whatever remains.
                Class cls = objectToEncode.getClass();
                obj = this.objectEncoders.get(cls);
                if (obj != null) {
                    encodeWithLength((d_2) obj, fieldDescriptor, objectToEncode, performZeroCheck);
                } else {
                    cls = objectToEncode.getClass();
                    obj = this.valueEncoders.get(cls);
                    if (obj != null) {
                        // Reset before each use so the context accepts one value for this field
                        // and applies this call's default-skipping choice.
                        ProtobufValueContext protobufValueContext = this.valueContext;
                        protobufValueContext.encoded = false;
                        protobufValueContext.field = fieldDescriptor;
                        protobufValueContext.skipDefault = performZeroCheck;
                        ((f_2) obj).a(objectToEncode, protobufValueContext);
                    } else if (objectToEncode instanceof ProtoEnum) {
                        // Enums always skip the zero value here, even inside a collection where
                        // zero checking is otherwise off; a ProtoEnum uses its own number, any
                        // other enum its ordinal.
                        encodeInt(fieldDescriptor, ((ProtoEnum) objectToEncode).getNumber(), true);
                    } else if (objectToEncode instanceof Enum) {
                        encodeInt(fieldDescriptor, ((Enum) objectToEncode).ordinal(), true);
                    } else {
                        encodeWithLength(this.fallbackEncoder, fieldDescriptor, objectToEncode, performZeroCheck);
                    }
                }
            }
        }
    }

    /**
     * Writes obj as a nested message: the tag with wire type 2, the byte length, then the
     * encoder's output. The encoder runs twice, so it must produce identical bytes on both runs or
     * the length prefix will not match the body.
     */
    public final void encodeWithLength(d_2 objectEncoder, c_2 fieldDescriptor, Object obj, boolean performZeroCheck) throws IOException {
        LengthOutputStream lengthOutputStream = new LengthOutputStream();
        lengthOutputStream.length = 0;
        long length;
        try {
            OutputStream outputStream = this.out;
            this.out = lengthOutputStream;
            try {
                // First pass only measures the encoded size.
                objectEncoder.a(obj, this);
            } finally {
                // Restoring in finally keeps the real stream in place even when the measuring pass
                // throws.
                this.out = outputStream;
            }
            length = lengthOutputStream.length;
        } catch (Throwable th) {
            // Closes the measuring stream before rethrowing, attaching any close failure as a
            // suppressed exception.
            try {
                lengthOutputStream.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        lengthOutputStream.close();
        // With zero checking, an object that encodes to zero bytes is left out entirely; without
        // it an empty message is still written as the tag plus length 0.
        if (!performZeroCheck || length != 0) {
            writeVarint32((getTag(fieldDescriptor) << 3) | 2);
            writeVarint64(length);
            objectEncoder.a(obj, this);
        }
    }

    /**
     * Each interface method returns this for chaining; for example, d with false and e with an
     * empty string both write nothing.
     */
    @Override
    public final e_2 a(c_2 fieldDescriptor, int intValue) throws IOException {
        encodeInt(fieldDescriptor, intValue, true);
        return this;
    }

    @Override
    public final e_2 b(c_2 fieldDescriptor, long longValue) throws IOException {
        // Same layout as the int path but with a 64-bit varint; zero is skipped inline.
        if (longValue != 0) {
            Annotation annotation = (Annotation) fieldDescriptor.b.get(Protobuf.class);
            if (annotation != null) {
                writeVarint32((((ProtobufConfig) ((Protobuf) annotation)).tag << 3));
                writeVarint64(longValue);
            } else {
                throw new b_2("Field has no @Protobuf config");
            }
        }
        return this;
    }

    @Override
    public final e_2 c(c_2 fieldDescriptor, double valueToEncode) throws IOException {
        encodeDouble(fieldDescriptor, valueToEncode, true);
        return this;
    }

    @Override
    public final e_2 d(c_2 fieldDescriptor, boolean booleanValue) throws IOException {
        encodeInt(fieldDescriptor, booleanValue ? 1 : 0, true);
        return this;
    }

    @Override
    public final e_2 e(c_2 fieldDescriptor, Object objectToEncode) throws IOException {
        encodeObject(fieldDescriptor, objectToEncode, true);
        return this;
    }


    /**
     * Emits seven bits at a time, lowest group first, setting the high bit on every byte but the
     * last; 300 becomes 0xAC then 0x02. The unsigned shift makes the loop end for negative inputs
     * too.
     */
    public final void writeVarint32(int integerToEncode) throws IOException {
        int i = integerToEncode;
        while ((-128 & i) != 0) {
            this.out.write((i & 127) | 128);
            i >>>= 7;
        }
        this.out.write(i & 127);
    }


    /**
     * The 64-bit form of writeVarint32; a negative long takes ten bytes, since the unsigned shift
     * has to clear all 64 bits.
     */
    public final void writeVarint64(long longValue) throws IOException {
        long remaining = longValue;
        while ((-128 & remaining) != 0) {
            this.out.write((((int) remaining) & 127) | 128);
            remaining >>>= 7;
        }
        this.out.write(((int) remaining) & 127);
    }
}

// Stand-in for Firebase Encoders' protobuf encoder (firebase-encoders-proto), which is not served
// here: the context that object encoders write to, over an output stream and the registered
// encoders. Only what the app uses.
package com.google.firebase.encoders.proto;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.OutputStream;
import java.util.Map;

public final class ProtobufDataEncoderContext implements ObjectEncoderContext {
    private final OutputStream output;
    private final Map<Class<?>, ? extends ObjectEncoder<?>> objectEncoders;
    private final Map<Class<?>, ?> valueEncoders;
    private final ObjectEncoder<Object> fallbackEncoder;

    public ProtobufDataEncoderContext(OutputStream output, Map<Class<?>, ? extends ObjectEncoder<?>> objectEncoders,
            Map<Class<?>, ?> valueEncoders, ObjectEncoder<Object> fallbackEncoder) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }
}

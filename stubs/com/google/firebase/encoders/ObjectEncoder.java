// Stand-in for Firebase Encoders (firebase-encoders), which is not served here: writes one type of
// object to an encoder context.
package com.google.firebase.encoders;

import java.io.IOException;

public interface ObjectEncoder<T> {
    void encode(T obj, ObjectEncoderContext ctx) throws IOException;
}

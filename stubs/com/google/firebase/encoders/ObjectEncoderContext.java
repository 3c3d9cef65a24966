// Stand-in for Firebase Encoders (firebase-encoders), which is not served here: what an object
// encoder writes its fields to. Only what the app uses.
package com.google.firebase.encoders;

public interface ObjectEncoderContext {
}

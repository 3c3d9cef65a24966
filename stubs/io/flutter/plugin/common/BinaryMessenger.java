// Stand-in for Flutter's io.flutter.plugin.common.BinaryMessenger (Flutter is not served).
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

/** Carries binary messages between Dart and the platform; the stand-in has no Dart side. */
public interface BinaryMessenger {
    interface BinaryReply {
        void reply(ByteBuffer reply);
    }

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }

    void send(String channel, ByteBuffer message);

    void setMessageHandler(String channel, BinaryMessageHandler handler);
}

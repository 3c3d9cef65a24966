// Stand-in for Flutter's io.flutter.plugin.common.MethodCodec (Flutter is not served).
package io.flutter.plugin.common;

/** Encodes and decodes method calls on a channel. */
public interface MethodCodec {
}

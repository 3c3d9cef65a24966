// Stand-in for Flutter's io.flutter.plugin.common.StandardMethodCodec (Flutter is not served).
package io.flutter.plugin.common;

/** The standard codec; the stand-in never encodes anything, as no message reaches it. */
public final class StandardMethodCodec implements MethodCodec {
    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec();

    private StandardMethodCodec() {
    }
}

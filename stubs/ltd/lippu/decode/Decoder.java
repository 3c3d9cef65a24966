// Stand-in for the maker's native string decoder (ltd.lippu.decode), which can't be had here.
// It decodes nothing: text passes through as given, and assets are read as they are.
package ltd.lippu.decode;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class Decoder {
    /** Whether the decoder is there to be called; the stand-in always is. */
    public static boolean a = true;
    public static boolean loaded = true;
    public static boolean enabled = true;

    private Decoder() {
    }

    public static byte[] decodeBytesNative(String text, String key) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public static String dcs(String text) {
        return text;
    }

    public static String getAllJsonNative(AssetManager assets, String path) throws IOException {
        try (InputStream in = assets.open(path)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}

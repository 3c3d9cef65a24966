package app.callback;

import ltd.lippu.decode.Decoder;

/**
 * The string decoder set before permission data is loaded (see {@link PermissionManager#decoder}):
 * hands text to the maker's native decoder, or null while that is not loaded.
 */
public final class NativeStringDecoder {
    public String decode(final String text) {
        return Decoder.loaded ? Decoder.dcs(text) : null;
    }
}

// Stand-in for an internal class of the Pangle SDK (com.bytedance.sdk), which is not served here; kept under the obfuscated name the app uses, with only what the app calls.
// An HTTP response body: rk() = its length, aAs() = its bytes as a stream.
package com.bytedance.sdk.component.fFV.rk;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class AXL {
    private final byte[] bytes;

    public AXL(byte[] bytes) {
        this.bytes = bytes;
    }

    public long rk() {
        return bytes.length;
    }

    public InputStream aAs() {
        return new ByteArrayInputStream(bytes);
    }

    /** Releases the body; its bytes stay readable from a stream already taken. */
    public void close() {
    }
}

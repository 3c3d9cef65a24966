// Stand-in for an internal class of the Pangle SDK (com.bytedance.sdk), which is not served here; kept under the obfuscated name the app uses, with only what the app calls.
// An HTTP response: DK() = succeeded, aAs() = status code, rQf() = status message, lG() = body.
package com.bytedance.sdk.component.fFV.rk;

public class Pa_2 {
    private final int code;
    private final String message;
    private final AXL body;

    public Pa_2(int code, String message, AXL body) {
        this.code = code;
        this.message = message;
        this.body = body;
    }

    public boolean DK() {
        return code >= 200 && code < 300;
    }

    public int aAs() {
        return code;
    }

    public String rQf() {
        return message;
    }

    public AXL lG() {
        return body;
    }

    /** Releases the response (and its body). */
    public void close() {
        if (body != null) {
            body.close();
        }
    }
}

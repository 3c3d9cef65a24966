// Stand-in for an internal class of the Pangle SDK (com.bytedance.sdk), which is not served here; kept under the obfuscated name the app uses, with only what the app calls.
// Callback of an HTTP call: a response arrived, or the call failed.
package com.bytedance.sdk.component.fFV.rk;

import java.io.IOException;

public interface aAs {
    void rk(fFV_2 call, Pa_2 response);

    void rk(fFV_2 call, IOException e);
}

// Stand-in for an internal class of the InMobi SDK (com.inmobi), kept under the obfuscated name the app uses;
// only what the app calls. The SDK is not here, so nothing is ever queued for it and these do nothing.
package com.inmobi.media;

import com.inmobi.commons.core.configs.AdConfig;

public final class Se {
    public static void b(h_2 a, AdConfig config, Te b, z5_2 c) {
    }
}

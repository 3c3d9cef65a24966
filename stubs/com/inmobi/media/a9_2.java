// Stand-in for an internal class of the InMobi SDK (com.inmobi), kept under the obfuscated name the app uses;
// only what the app calls. The SDK is not here, so nothing is ever queued for it and these do nothing.
package com.inmobi.media;

public class a9_2 {
    public static void a(c9_2 ref, boolean flag, a9_2 data, l9_2 extra) {
    }
}

// Stand-in for an internal class of the InMobi SDK (com.inmobi), kept under the obfuscated name the app uses;
// only what the app calls. The SDK is not here, so nothing is ever queued for it and these do nothing.
package com.inmobi.media;

public class pa_2 {
}

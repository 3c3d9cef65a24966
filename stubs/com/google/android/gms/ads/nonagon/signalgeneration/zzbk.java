// Stand-in for an internal class of Google Mobile Ads (play-services-ads), kept under the shrunk name the app uses; only what the app calls.
// A generated set of ad-request signals.
package com.google.android.gms.ads.nonagon.signalgeneration;

public class zzbk {
}

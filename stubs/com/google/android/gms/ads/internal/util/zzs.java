// Stand-in for an internal class of Google Mobile Ads (play-services-ads), kept under the shrunk name the app uses; only what the app calls.
package com.google.android.gms.ads.internal.util;

public class zzs {
}

// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served here.
// The legacy custom-event adapter; the app only names its type.
package com.google.android.gms.ads.mediation.customevent;

public final class CustomEventAdapter {
}

// Stand-in for an internal class of Google Mobile Ads (play-services-ads), kept under the shrunk name the app uses; only what the app calls.
// Custom-tabs helper: zza() gives the session to open tabs in (none here), zzf(activity) unbinds.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import androidx.browser.customtabs.CustomTabsSession;

public class zzbef {
    private CustomTabsSession session;

    public CustomTabsSession zza() {
        return session;
    }

    public void zzf(Activity activity) {
        session = null;
    }
}

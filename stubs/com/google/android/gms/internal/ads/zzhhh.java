// Stand-in for an internal class of Google Mobile Ads (play-services-ads), kept under the shrunk name the app uses; only what the app calls.
// Picks the browser package that serves custom tabs, or null when there is none.
package com.google.android.gms.internal.ads;

import android.content.Context;

import androidx.browser.customtabs.CustomTabsClient;

public final class zzhhh {
    private zzhhh() {
    }

    public static String zza(Context context) {
        return CustomTabsClient.getPackageName(context, null);
    }
}

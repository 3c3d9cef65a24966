// Stand-in for an internal class of Google Analytics for Firebase (play-services-measurement), kept under the shrunk name the app uses; only what the app calls.
// Measurement utilities.
package com.google.android.gms.measurement.internal;

import android.content.Intent;

public final class zznp {
    private zznp() {
    }

    /** Whether the intent was opened from a Google search result (its referrer names the search app). */
    public static boolean S(Intent intent) {
        String referrer = intent.getStringExtra("android.intent.extra.REFERRER_NAME");
        return "android-app://com.google.android.googlequicksearchbox/https/www.google.com".equals(referrer)
                || "https://www.google.com".equals(referrer)
                || "android-app://com.google.appcrawler".equals(referrer);
    }
}

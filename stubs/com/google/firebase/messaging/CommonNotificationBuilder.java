// Stand-in for Firebase Cloud Messaging (firebase-messaging), which is not served here: helpers of
// the notification that a pushed message shows.
package com.google.firebase.messaging;

import android.content.res.Resources;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.os.Build;
import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

public final class CommonNotificationBuilder {
    /** Gives each pending intent of a shown notification its own request code. */
    public static final AtomicInteger requestCodeProvider = new AtomicInteger((int) android.os.SystemClock.elapsedRealtime());

    private CommonNotificationBuilder() {
    }

    /** Whether [resId] is an icon a notification may show: adaptive icons crash the system UI on API 26. */
    public static boolean isValidIcon(Resources resources, int resId) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            return true;
        }
        try {
            if (resources.getDrawable(resId, null) instanceof AdaptiveIconDrawable) {
                Log.e("FirebaseMessaging", "Adaptive icons cannot be used in notifications. Ignoring icon id: " + resId);
                return false;
            }
            return true;
        } catch (Resources.NotFoundException e) {
            Log.e("FirebaseMessaging", "Couldn't find resource " + resId + ", treating it as an invalid icon");
            return false;
        }
    }
}

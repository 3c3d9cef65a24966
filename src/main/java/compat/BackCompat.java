/*
 * Thin wrappers over the Android 13 back-dispatch and typed parcelable-extra APIs, so they need
 * API level 33 or higher.
 */
package compat;

import android.content.Intent;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.inmobi.media.R6_2;

public abstract class BackCompat {

    public static void registerCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // The callback is registered at default priority, so callbacks registered at a higher
        // priority run before it.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }

    public static Object getTelemetryControlInfo(Intent intent) {
        // The typed lookup returns the extra only if it is an `R6_2`, and returns null otherwise.
        return intent.getParcelableExtra("lpTelemetryControlInfo", R6_2.class);
    }
}

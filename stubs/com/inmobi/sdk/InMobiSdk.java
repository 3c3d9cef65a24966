// Stand-in for the InMobi SDK (com.inmobi), which is not served here in the version the app uses.
// Initialization fails at once: there is no InMobi SDK here. a(...) and c(...) are the SDK's own
// initialization steps under the names the app's queued tasks call.
package com.inmobi.sdk;

import android.content.Context;

import org.json.JSONObject;

public final class InMobiSdk {
    private InMobiSdk() {
    }

    public static void init(Context context, String accountId, JSONObject consent, SdkInitializationListener listener) {
        a(context, listener, accountId, consent);
    }

    public static void a(Context context, SdkInitializationListener listener, String accountId, JSONObject consent) {
        c(listener, "InMobi SDK is not available in this build");
    }

    public static void c(SdkInitializationListener listener, String error) {
        if (listener != null) {
            listener.onInitializationComplete(error == null ? null : new Error(error));
        }
    }

    public static boolean isSDKInitialized() {
        return false;
    }
}

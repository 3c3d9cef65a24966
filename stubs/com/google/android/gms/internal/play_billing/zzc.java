// Stand-in for an internal class of Google Play Billing (com.android.billingclient:billing), kept under the shrunk name the app uses; only what the app calls.
// Logging and intent helpers of the billing client.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.BillingResult;

public final class zzc {
    private zzc() {
    }

    public static void zzo(String tag, String message) {
        Log.w(tag, message);
    }

    public static void zzp(String tag, String message, Throwable t) {
        Log.w(tag, message, t);
    }

    /** The billing result carried by an activity-result intent (RESPONSE_CODE, DEBUG_MESSAGE). */
    public static BillingResult zzi(Intent intent, String tag) {
        if (intent == null) {
            zzo(tag, "Got null intent!");
            return BillingResult.newBuilder().setResponseCode(6).setDebugMessage("An internal error occurred.").build();
        }
        Bundle extras = intent.getExtras();
        int code = 6;
        String message = "";
        if (extras != null) {
            Object response = extras.get("RESPONSE_CODE");
            if (response instanceof Integer) {
                code = (Integer) response;
            } else if (response == null) {
                code = 0;
            }
            String debug = extras.getString("DEBUG_MESSAGE");
            message = debug == null ? "" : debug;
        }
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }
}

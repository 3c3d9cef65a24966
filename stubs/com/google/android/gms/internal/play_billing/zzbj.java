// Stand-in for an internal class of Google Play Billing (com.android.billingclient:billing), kept under the shrunk name the app uses; only what the app calls.
// Preconditions: zzc fails with the message when the value is null.
package com.google.android.gms.internal.play_billing;

public final class zzbj {
    private zzbj() {
    }

    public static <T> T zzc(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}

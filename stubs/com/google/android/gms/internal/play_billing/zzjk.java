// Stand-in for an internal class of Google Play Billing (com.android.billingclient:billing), kept under the shrunk name the app uses; only what the app calls.
// Which broadcast a logged billing event came from.
package com.google.android.gms.internal.play_billing;

public enum zzjk {
    BROADCAST_ACTION_UNSPECIFIED(0);

    private final int value;

    zzjk(int value) {
        this.value = value;
    }

    public int zza() {
        return value;
    }
}

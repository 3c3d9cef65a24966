// Stand-in for Google Play Billing (com.android.billingclient:billing): builds the events the billing
// client logs, under the name the app's billing code gives it.
package app.billingclient;

import com.google.android.gms.internal.play_billing.zzjk;
import com.google.android.gms.internal.play_billing.zzkh;

public final class BillingEvents {
    private BillingEvents() {
    }

    /** The source the client's own events are logged under. */
    public static int eventSource = 0;

    /** The event of billing step [step] that came from [action]. */
    public static zzkh create(int step, zzjk action) {
        return new zzkh();
    }
}

// Stand-in for Google Play Billing (com.android.billingclient:billing). In this build no purchase is ever made.
// The activity that hosts Play's purchase screens; with no Play Store here it closes at once, cancelled.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivityV2 extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }

    /** Where the result of an external-link flow is sent back to (null: nobody waits for it). */
    public android.os.ResultReceiver h;
}

// Stand-in for Google Play Billing (com.android.billingclient:billing). In this build no purchase is ever made.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}

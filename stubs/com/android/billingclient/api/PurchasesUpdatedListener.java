// Stand-in for Google Play Billing (com.android.billingclient:billing). In this build no purchase is ever made,
// so the stand-in client never calls this listener.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}

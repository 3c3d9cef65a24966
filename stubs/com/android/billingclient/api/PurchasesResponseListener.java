// Stand-in for Google Play Billing (com.android.billingclient:billing). In this build no purchase is ever made.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}

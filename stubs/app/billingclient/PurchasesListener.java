// Stand-in for Google Play Billing (com.android.billingclient:billing): the listener of a purchases
// query (PurchasesResponseListener), as the app's billing code receives the answer.
package app.billingclient;

import java.util.List;

public interface PurchasesListener {
    void onQueryPurchasesResponse(BillingResponse billingResult, List list);
}

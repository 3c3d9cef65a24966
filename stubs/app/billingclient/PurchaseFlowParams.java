// Stand-in for Google Play Billing (com.android.billingclient:billing): the parameters of a
// purchase flow (BillingFlowParams), under the name the app's billing code gives it. In this
// build no purchase is ever made: PlayBillingClient.launchPurchaseFlow answers BILLING_UNAVAILABLE.
package app.billingclient;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseFlowParams {
    /** Whether the first product names the package it belongs to. */
    public boolean hasKey;
    /** The subscription update of the flow (none for a one-time purchase). */
    public Object updateParams;
    /** Further parameters of the flow. */
    public ArrayList extraParams;
    /** The products to buy. */
    public List productParams;

    public PurchaseFlowParams() {
    }
}

/*
 * Adapts the billing library's two callbacks to the app's TransportContext. Each default method
 * wraps the BillingResult with TransportContext.of and forwards it to the matching abstract
 * overload, passing the purchase list along unchanged.
 */
package billingclient;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

/**
 * Told how the billing connection and a purchases query went, each answer read as a
 * {@link TransportContext}.
 */
public interface BillingStateListener extends BillingClientStateListener, PurchasesResponseListener {
    void onPurchasesResponse(TransportContext result, List list);

    void onBillingSetupFinished(TransportContext result);

    @Override
    default void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        // A null BillingResult reaches the overload as a null context, because TransportContext.of
        // returns null for it.
        onPurchasesResponse(TransportContext.of(billingResult), purchases);
    }

    @Override
    default void onBillingSetupFinished(BillingResult billingResult) {
        onBillingSetupFinished(TransportContext.of(billingResult));
    }
}

// Stand-in for the client of Google Play Billing (com.android.billingclient:billing), under the name
// the app's billing code gives it. The billing service (the Play Store) isn't there: the client never
// connects, so every request is answered with BILLING_UNAVAILABLE, no purchase and no entitlement.
package app.billingclient;

import android.content.Context;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.Collections;

public final class PlayBillingClient {
    /** BillingResponseCode.BILLING_UNAVAILABLE */
    public static final int BILLING_UNAVAILABLE = 3;

    private final Context context;
    /** Where the store would report the purchases it updates; without the store, nothing is reported. */
    private final com.android.billingclient.api.PurchasesUpdatedListener listener;

    private PlayBillingClient(Context context, com.android.billingclient.api.PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static PlayBillingClient create(Context context) {
        return new PlayBillingClient(context, null);
    }

    public static PlayBillingClient create(Context context, com.android.billingclient.api.PurchasesUpdatedListener listener) {
        return new PlayBillingClient(context, listener);
    }

    private static BillingResult unavailable() {
        return BillingResult.newBuilder()
                .setResponseCode(BILLING_UNAVAILABLE)
                .setDebugMessage("Play Billing is not available")
                .build();
    }

    public boolean isReady() {
        return false;
    }

    public void startConnection(BillingClientStateListener listener) {
        listener.onBillingSetupFinished(unavailable());
    }

    public void endConnection() {
    }

    public void consume(ConsumeParams params, ConsumeResponseListener listener) {
        listener.onConsumeResponse(unavailable(), params.getPurchaseToken());
    }

    public void queryPurchases(QueryPurchasesParams params, PurchasesResponseListener listener) {
        listener.onQueryPurchasesResponse(unavailable(), Collections.<Purchase>emptyList());
    }

    /** Starts the purchase screen of the store; without the store the answer is BILLING_UNAVAILABLE. */
    public BillingResponse launchPurchaseFlow(android.app.Activity activity, PurchaseFlowParams params) {
        return new BillingResponse(BILLING_UNAVAILABLE, "Play Billing is not available");
    }

    // Which features the connected store supports; without the store, none.
    public final boolean subscriptionsSupported = false;
    public final boolean subscriptionsUpdateSupported = false;
    public final boolean priceChangeSupported = false;
    public final boolean inAppMessagingSupported = false;
    public final boolean crossAppSupported = false;
    public final boolean offerIdTokenSupported = false;
    public final boolean multiItemSupported = false;
    public final boolean productDetailsSupported = false;
    public final boolean billingConfigSupported = false;
    public final boolean developerAccountSupported = false;
    public final boolean alternativeBillingOnlySupported = false;
    public final boolean externalOfferSupported = false;
    public final boolean seasonPassSupported = false;
    public final boolean suspendedSubscriptionsSupported = false;

    /** Logs the answer of feature check [feature] (failing with [reason] when not OK). */
    public void reportFeatureResult(int feature, com.google.android.gms.internal.play_billing.zzjd reason, BillingResponse result) {
        android.util.Log.d("BillingClient", "feature " + feature + ": " + result.responseCode
                + (result.responseCode == 0 ? "" : " (" + reason + ")"));
    }

    /** Logs that feature check [feature] failed with [reason]. */
    public void reportFeatureError(int feature, com.google.android.gms.internal.play_billing.zzjd reason, BillingResponse result) {
        android.util.Log.w("BillingClient", "feature " + feature + " failed: " + reason + " " + result.debugMessage);
    }

    /** Logs a billing event; nothing collects them without the store. */
    public void logEvent(com.google.android.gms.internal.play_billing.zzkh event) {
        android.util.Log.d("BillingClient", "event " + event);
    }

    /** Queries the purchases, answering with the app's BillingResponse. */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesListener listener) {
        listener.onQueryPurchasesResponse(new BillingResponse(BILLING_UNAVAILABLE, "Play Billing is not available"),
                Collections.<Purchase>emptyList());
    }

    public void acknowledge(com.android.billingclient.api.AcknowledgePurchaseParams params,
                            com.android.billingclient.api.AcknowledgePurchaseResponseListener listener) {
        listener.onAcknowledgePurchaseResponse(unavailable());
    }
}

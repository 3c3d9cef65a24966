package app.router;

import app.billing2.BillingHandler;
import app.billing2.BillingLogger;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

/**
 * Told how a billing request that a {@link BillingHandler} made has ended; [kind] says which
 * request (9: acknowledging a purchase).
 */
public final class IndexedCallback implements AcknowledgePurchaseResponseListener {
    public final BillingHandler handler;
    public final int kind;

    public IndexedCallback(BillingHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        int code = billingResult.getResponseCode();
        if (code == 0) {
            BillingLogger.logDebug(handler.context, "acknowledgePurchase OK");
        } else {
            handler.onError(code + " # " + BillingLogger.getResponseMessage(code));
        }
    }
}

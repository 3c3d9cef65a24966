package app.billing2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

/**
 * Told the outcome of consuming a purchase that {@link PurchaseResponseHandler} started; writes
 * it to the billing log.
 */
public final class ConsumeResultListener implements ConsumeResponseListener {
    private final PurchaseResponseHandler handler;

    public ConsumeResultListener(final PurchaseResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onConsumeResponse(final BillingResult billingResult, final String purchaseToken) {
        BillingLogger.logDebug(handler.context, "consume purchase " + purchaseToken + ": "
                + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
    }
}

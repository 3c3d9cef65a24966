package billingclient;

import app.billingclient.BillingResponse;

import com.android.billingclient.api.BillingResult;

/** The answer of a billing request as the app's billing listeners read it: its response code (0 = OK). */
public final class TransportContext {
    public final int code;
    public final String debugMessage;

    public TransportContext(int code, String debugMessage) {
        this.code = code;
        this.debugMessage = debugMessage;
    }

    public static TransportContext of(BillingResult result) {
        return result == null ? null : new TransportContext(result.getResponseCode(), result.getDebugMessage());
    }

    public static TransportContext of(BillingResponse result) {
        return result == null ? null : new TransportContext(result.responseCode, result.debugMessage);
    }
}

// Stand-in for Google Play Billing (com.android.billingclient:billing): the answer of a billing
// request (a BillingResult with its fields open), under the name the app's billing code gives it.
package app.billingclient;

public final class BillingResponse {
    /** The BillingResponseCode of the answer (0 = OK). */
    public final int responseCode;
    /** What went wrong, for the log. */
    public final String debugMessage;

    public BillingResponse(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}

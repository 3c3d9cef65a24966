// Stand-in for Google Play Billing (com.android.billingclient:billing): the fixed answers the billing
// client gives to feature checks, under the name the app's billing code gives them.
package app.billingclient;

public final class BillingResponses {
    private BillingResponses() {
    }

    /** BillingResponseCode.FEATURE_NOT_SUPPORTED */
    private static final int FEATURE_NOT_SUPPORTED = -2;

    public static final BillingResponse OK = new BillingResponse(0, "");
    /** The answer before a check has run: an internal error. */
    public static final BillingResponse DEFAULT_RESULT = new BillingResponse(6, "An internal error occurred.");
    public static final BillingResponse SERVICE_NOT_READY = new BillingResponse(-1, "Service connection is disconnected.");
    public static final BillingResponse UNRECOGNIZED_FEATURE = new BillingResponse(5, "Unknown feature");
    public static final BillingResponse SUBSCRIPTIONS_UNSUPPORTED = new BillingResponse(FEATURE_NOT_SUPPORTED, "Client does not support subscriptions.");
    public static final BillingResponse SUBSCRIPTIONS_UPDATE_UNSUPPORTED = new BillingResponse(FEATURE_NOT_SUPPORTED, "Client does not support subscriptions update.");
    public static final BillingResponse PRICE_CHANGE_UNSUPPORTED = new BillingResponse(FEATURE_NOT_SUPPORTED, "Client does not support price change confirmation.");
    public static final BillingResponse IN_APP_MESSAGE_UNSUPPORTED = new BillingResponse(FEATURE_NOT_SUPPORTED, "Client does not support in-app messages.");
    public static final BillingResponse CROSS_APP_UNSUPPORTED = new BillingResponse(FEATURE_NOT_SUPPORTED, "Client does not support cross-app purchases.");
    public static final BillingResponse OFFER_ID_TOKEN_UNSUPPORTED = new BillingResponse(FEATURE_NOT_SUPPORTED, "Client does not support offer_id_token.");
    public static final BillingResponse MULTI_ITEM_UNSUPPORTED = new BillingResponse(FEATURE_NOT_SUPPORTED, "Client does not support multi-item purchases.");
    public static final BillingResponse PRODUCT_DETAILS_UNSUPPORTED = new BillingResponse(FEATURE_NOT_SUPPORTED, "Client does not support ProductDetails.");
    public static final BillingResponse BILLING_CONFIG_UNSUPPORTED = new BillingResponse(FEATURE_NOT_SUPPORTED, "Client does not support get billing config.");
    public static final BillingResponse SERIALIZED_DOCID_UNSUPPORTED = new BillingResponse(FEATURE_NOT_SUPPORTED, "Client does not support serialized docid.");
    public static final BillingResponse DEVELOPER_ACCOUNT_UNSUPPORTED = new BillingResponse(FEATURE_NOT_SUPPORTED, "Client does not support developer specified account.");
    public static final BillingResponse ALTERNATIVE_BILLING_ONLY_UNSUPPORTED = new BillingResponse(FEATURE_NOT_SUPPORTED, "Play Store version installed does not support alternative billing only.");
    public static final BillingResponse EXTERNAL_OFFER_UNSUPPORTED = new BillingResponse(FEATURE_NOT_SUPPORTED, "Play Store version installed does not support external offer.");
    public static final BillingResponse SEASON_PASS_UNSUPPORTED = new BillingResponse(FEATURE_NOT_SUPPORTED, "Client does not support multi-item purchases with season pass.");
    public static final BillingResponse AUTO_PAY_UNSUPPORTED = new BillingResponse(FEATURE_NOT_SUPPORTED, "Client does not support auto pay.");
    public static final BillingResponse SUSPENDED_SUBSCRIPTIONS_UNSUPPORTED = new BillingResponse(FEATURE_NOT_SUPPORTED, "Client does not support including suspended subscriptions.");
}

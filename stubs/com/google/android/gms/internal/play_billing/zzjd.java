// Stand-in for an internal class of Google Play Billing (com.android.billingclient:billing), kept under the shrunk name the app uses; only what the app calls.
// Why a billing call failed, as the client logs it; zza() is the logged number.
package com.google.android.gms.internal.play_billing;

public enum zzjd {
    REASON_UNSPECIFIED(0),
    SERVICE_CONNECTION_NOT_READY(2),
    UNKNOWN_FEATURE(3),
    SUBSCRIPTIONS_NOT_SUPPORTED(4),
    SUBSCRIPTIONS_UPDATE_NOT_SUPPORTED(5),
    PRICE_CHANGE_CONFIRMATION_NOT_SUPPORTED(6),
    IN_APP_MESSAGE_NOT_SUPPORTED(7),
    CROSS_APP_NOT_SUPPORTED(8),
    OFFER_ID_TOKEN_NOT_SUPPORTED(9),
    MULTI_ITEM_NOT_SUPPORTED(10),
    PBL_FOR_PAYMENTS_GATEWAY_BUYFLOW_NOT_SUPPORTED(11),
    PRODUCT_DETAILS_NOT_SUPPORTED(12),
    GET_BILLING_CONFIG_NOT_SUPPORTED(13),
    QUERY_PRODUCT_DETAILS_WITH_SERIALIZED_DOCID_NOT_SUPPORTED(14),
    QUERY_PRODUCT_DETAILS_WITH_DEVELOPER_SPECIFIED_ACCOUNT_NOT_SUPPORTED(15),
    ALTERNATIVE_BILLING_ONLY_NOT_SUPPORTED(16),
    EXTERNAL_OFFER_NOT_SUPPORTED(17),
    MULTI_ITEM_WITH_SEASON_PASS_NOT_SUPPORTED(18),
    AUTO_PAY_NOT_SUPPORTED(19),
    INCLUDE_SUSPENDED_SUBSCRIPTIONS_NOT_SUPPORTED(20),
    ERROR_IN_ACTIVITY_RESULT(21);

    private final int value;

    zzjd(int value) {
        this.value = value;
    }

    public int zza() {
        return value;
    }
}

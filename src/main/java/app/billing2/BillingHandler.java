/*
 * Runs one of three billing jobs once a billing client is handed over, chosen by the kind that the
 * constructor sets. Kind 0 queries the in-app purchases the user owns, kind 1 checks whether a
 * named billing feature is supported and reports the answer on screen and in the debug log, and
 * kind 2 acknowledges a purchase. Each constructor decides what owner and payload hold, and both
 * callback methods cast those fields by kind, so a kind paired with other field types fails with a
 * ClassCastException. Errors go to the query callback for kind 0, to the message handler for kind
 * 1, and otherwise to the debug log.
 */
package app.billing2;

import android.app.Activity;
import android.content.Context;

import app.billing.PurchaseManager;
import app.billingcallback.BillingClientCallback;
import app.billingcallback.PurchaseQueryCallback;
import app.billingclient.BillingEvents;
import app.billingclient.BillingResponse;
import app.billingclient.BillingResponses;
import app.billingclient.PlayBillingClient;
import app.bridge.MultiHandler;
import app.callbacks2.MessageRunnable;
import app.concat.StringConcat;
import app.router.IndexedCallback;
import app.callback.TextBuilder;

import billing.consent.ServiceHolder;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzjd;
import com.google.android.gms.internal.play_billing.zzjk;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;

/**
 * Each instance serves a single request. It passes itself on to the listener it creates (a
 * ServiceHolder or an IndexedCallback), so that listener can read its context, owner and payload
 * when the asynchronous answer arrives.
 */
public final class BillingHandler implements BillingClientCallback {
    /**
     * This is 0, 1 or 2, set only by the constructors. It selects the branch in onError and
     * onClientReady, and any value other than 0 or 1 takes the default (acknowledge) branch.
     */
    public final int kind;
    /**
     * This holds a BillingLogger for kinds 0 and 2 and a MultiHandler for kind 1, so read it only
     * through a cast that matches kind.
     */
    public final Object owner;
    public final Context context;
    /**
     * This holds a PurchaseQueryCallback for kind 0, the feature name String for kind 1 and the
     * Purchase for kind 2.
     */
    public final Object payload;

    /**
     * Kind 0 constructor: the query's results and failures are delivered to the given callback.
     */
    public BillingHandler(final BillingLogger owner, final Context context, final PurchaseQueryCallback payload) {
        this.kind = 0;
        this.owner = owner;
        this.context = context;
        this.payload = payload;
    }

    /**
     * Kind 2 constructor: the given purchase is acknowledged once the client is ready, and
     * failures are logged through the owner's context.
     */
    public BillingHandler(final BillingLogger owner, final Purchase purchase, final Context context) {
        this.kind = 2;
        this.owner = owner;
        this.payload = purchase;
        this.context = context;
    }

    /**
     * Kind 1 constructor. The billingLogger argument is not stored: owner becomes the
     * MultiHandler, which shows the result, and payload becomes the feature name to check.
     */
    public BillingHandler(final BillingLogger billingLogger, final String payload, final MultiHandler multiHandler, final Context context) {
        this.kind = 1;
        this.payload = payload;
        this.owner = multiHandler;
        this.context = context;
    }

    @Override
    public final void onError(final String s) {
        // The error is routed by kind, so each job reports failures to the same place that
        // receives its normal result.
        switch (this.kind) {
            case 0: {
                ((PurchaseQueryCallback) this.payload).onError(s);
                return;
            }
            case 1: {
                ((MultiHandler) this.owner).showMessage(s);
                return;
            }
            default: {
                // For the acknowledge job, StringConcat.join combines the fixed
                // "acknowledgePurchase error:" prefix with s before the text is logged.
                final String message = StringConcat.join("acknowledgePurchase error:", s);
                ((BillingLogger) this.owner).getClass();
                // logDebug is static and needs only the context, so the owner instance is not used
                // to write the log.
                BillingLogger.logDebug(this.context, message);
                return;
            }
        }
    }

    @Override
    public final void onClientReady(final PlayBillingClient client) {
        final Context context = this.context;
        final Object owner = this.owner;
        // n starts at 1 (supported) and is cleared only when the final result code is -2. Any
        // other code, including a not-ready result whose code is not -2, therefore takes the
        // supported message and the OK log line.
        int n = 1;
        final Object payload = this.payload;
        switch (this.kind) {
            case 0: {
                // A null client means initialisation failed. The query callback and the debug log
                // then both receive the same fixed text, and no query is started.
                if (client != null) {
                    // A fresh empty list is handed to the ServiceHolder together with this handler
                    // and the client, for the asynchronous query answer to use.
                    final ArrayList list = new ArrayList();
                    final QueryPurchasesParams.Builder params = QueryPurchasesParams.newBuilder();
                    // In Play Billing the product type "inapp" limits the query to one-time
                    // products, so subscriptions are not returned here.
                    params.setProductType("inapp");
                    // The call returns at once, and the purchases arrive later through the
                    // ServiceHolder listener. The 5 and false are passed to it unchanged.
                    client.queryPurchases(params.build(), new ServiceHolder(this, list, client, 5, false));
                }
                else {
                    ((PurchaseQueryCallback) payload).onError("init billing client return null");
                    ((BillingLogger) owner).getClass();
                    BillingLogger.logDebug(context, "init billing client return null");
                }
                return;
            }
            case 1: {
                final MultiHandler multiHandler = (MultiHandler) owner;
                if (client != null) {
                    // Readiness is checked first. A client that is not connected gets no feature
                    // lookup at all, and the result is SERVICE_NOT_READY whatever feature was
                    // asked for.
                    final boolean ready = client.isReady();
                    final String s = (String)payload;
                    BillingResponse result;
                    if (!ready) {
                        result = BillingResponses.SERVICE_NOT_READY;
                        final zzjd serviceConnectionNotReady = zzjd.SERVICE_CONNECTION_NOT_READY;
                        // A non-zero not-ready code goes to reportFeatureError with 5 and the zzjd
                        // constant. Only a zero code takes the event-logging path below.
                        if (result.responseCode != 0) {
                            client.reportFeatureError(5, serviceConnectionNotReady, result);
                        }
                        else {
                            // Any Throwable raised while building or logging the event is caught
                            // and passed to zzc.zzp with the "BillingClient" tag, so a logging
                            // failure never aborts the feature check.
                            try {
                                final int eventSource = BillingEvents.eventSource;
                                client.logEvent(BillingEvents.create(5, zzjk.BROADCAST_ACTION_UNSPECIFIED));
                            }
                            catch (Throwable t) {
                                zzc.zzp("BillingClient", "Unable to log.", t);
                            }
                        }
                    }
                    else {
                        final BillingResponse initialResult = BillingResponses.DEFAULT_RESULT;
                        // A null feature name makes this String switch throw NullPointerException.
                        // Matching is exact and case-sensitive, so callers must pass these literal
                        // names, including the short codes such as "aaa", as they stand.
                        switch (s) {
                            // Each case follows the same pattern: OK when the matching client flag
                            // is set, otherwise a feature-specific unsupported result, then one
                            // reportFeatureResult call with the case's own index and zzjd
                            // constant. For example, with subscriptionsSupported false the result
                            // is SUBSCRIPTIONS_UNSUPPORTED, reported with index 2.
                            case "subscriptions": {
                                if (client.subscriptionsSupported) {
                                    result = BillingResponses.OK;
                                }
                                else {
                                    result = BillingResponses.SUBSCRIPTIONS_UNSUPPORTED;
                                }
                                client.reportFeatureResult(2, zzjd.SUBSCRIPTIONS_NOT_SUPPORTED, result);
                                break;
                            }
                            case "subscriptionsUpdate": {
                                if (client.subscriptionsUpdateSupported) {
                                    result = BillingResponses.OK;
                                }
                                else {
                                    result = BillingResponses.SUBSCRIPTIONS_UPDATE_UNSUPPORTED;
                                }
                                client.reportFeatureResult(3, zzjd.SUBSCRIPTIONS_UPDATE_NOT_SUPPORTED, result);
                                break;
                            }
                            case "priceChangeConfirmation": {
                                if (client.priceChangeSupported) {
                                    result = BillingResponses.OK;
                                }
                                else {
                                    result = BillingResponses.PRICE_CHANGE_UNSUPPORTED;
                                }
                                client.reportFeatureResult(4, zzjd.PRICE_CHANGE_CONFIRMATION_NOT_SUPPORTED, result);
                                break;
                            }
                            case "bbb": {
                                if (client.inAppMessagingSupported) {
                                    result = BillingResponses.OK;
                                }
                                else {
                                    result = BillingResponses.IN_APP_MESSAGE_UNSUPPORTED;
                                }
                                client.reportFeatureResult(5, zzjd.IN_APP_MESSAGE_NOT_SUPPORTED, result);
                                break;
                            }
                            case "aaa": {
                                if (client.crossAppSupported) {
                                    result = BillingResponses.OK;
                                }
                                else {
                                    result = BillingResponses.CROSS_APP_UNSUPPORTED;
                                }
                                client.reportFeatureResult(6, zzjd.CROSS_APP_NOT_SUPPORTED, result);
                                break;
                            }
                            case "ddd": {
                                if (client.offerIdTokenSupported) {
                                    result = BillingResponses.OK;
                                }
                                else {
                                    result = BillingResponses.OFFER_ID_TOKEN_UNSUPPORTED;
                                }
                                client.reportFeatureResult(7, zzjd.OFFER_ID_TOKEN_NOT_SUPPORTED, result);
                                break;
                            }
                            case "ccc": {
                                if (client.multiItemSupported) {
                                    result = BillingResponses.OK;
                                }
                                else {
                                    result = BillingResponses.MULTI_ITEM_UNSUPPORTED;
                                }
                                client.reportFeatureResult(8, zzjd.MULTI_ITEM_NOT_SUPPORTED, result);
                                break;
                            }
                            case "eee": {
                                if (client.multiItemSupported) {
                                    result = BillingResponses.OK;
                                }
                                else {
                                    result = BillingResponses.MULTI_ITEM_UNSUPPORTED;
                                }
                                client.reportFeatureResult(9, zzjd.PBL_FOR_PAYMENTS_GATEWAY_BUYFLOW_NOT_SUPPORTED, result);
                                break;
                            }
                            case "fff": {
                                if (client.productDetailsSupported) {
                                    result = BillingResponses.OK;
                                }
                                else {
                                    result = BillingResponses.PRODUCT_DETAILS_UNSUPPORTED;
                                }
                                client.reportFeatureResult(10, zzjd.PRODUCT_DETAILS_NOT_SUPPORTED, result);
                                break;
                            }
                            case "ggg": {
                                if (client.billingConfigSupported) {
                                    result = BillingResponses.OK;
                                }
                                else {
                                    result = BillingResponses.BILLING_CONFIG_UNSUPPORTED;
                                }
                                client.reportFeatureResult(11, zzjd.GET_BILLING_CONFIG_NOT_SUPPORTED, result);
                                break;
                            }
                            case "hhh": {
                                if (client.billingConfigSupported) {
                                    result = BillingResponses.OK;
                                }
                                else {
                                    result = BillingResponses.SERIALIZED_DOCID_UNSUPPORTED;
                                }
                                client.reportFeatureResult(12, zzjd.QUERY_PRODUCT_DETAILS_WITH_SERIALIZED_DOCID_NOT_SUPPORTED, result);
                                break;
                            }
                            case "iii": {
                                if (client.developerAccountSupported) {
                                    result = BillingResponses.OK;
                                }
                                else {
                                    result = BillingResponses.DEVELOPER_ACCOUNT_UNSUPPORTED;
                                }
                                client.reportFeatureResult(13, zzjd.QUERY_PRODUCT_DETAILS_WITH_DEVELOPER_SPECIFIED_ACCOUNT_NOT_SUPPORTED, result);
                                break;
                            }
                            case "jjj": {
                                if (client.alternativeBillingOnlySupported) {
                                    result = BillingResponses.OK;
                                }
                                else {
                                    result = BillingResponses.ALTERNATIVE_BILLING_ONLY_UNSUPPORTED;
                                }
                                client.reportFeatureResult(14, zzjd.ALTERNATIVE_BILLING_ONLY_NOT_SUPPORTED, result);
                                break;
                            }
                            case "kkk": {
                                if (client.externalOfferSupported) {
                                    result = BillingResponses.OK;
                                }
                                else {
                                    result = BillingResponses.EXTERNAL_OFFER_UNSUPPORTED;
                                }
                                client.reportFeatureResult(18, zzjd.EXTERNAL_OFFER_NOT_SUPPORTED, result);
                                break;
                            }
                            case "lll": {
                                if (client.seasonPassSupported) {
                                    result = BillingResponses.OK;
                                }
                                else {
                                    result = BillingResponses.SEASON_PASS_UNSUPPORTED;
                                }
                                client.reportFeatureResult(19, zzjd.MULTI_ITEM_WITH_SEASON_PASS_NOT_SUPPORTED, result);
                                break;
                            }
                            case "mmm": {
                                if (client.externalOfferSupported) {
                                    result = BillingResponses.OK;
                                }
                                else {
                                    result = BillingResponses.AUTO_PAY_UNSUPPORTED;
                                }
                                client.reportFeatureResult(20, zzjd.AUTO_PAY_NOT_SUPPORTED, result);
                                break;
                            }
                            case "nnn": {
                                if (client.suspendedSubscriptionsSupported) {
                                    result = BillingResponses.OK;
                                }
                                else {
                                    result = BillingResponses.SUSPENDED_SUBSCRIPTIONS_UNSUPPORTED;
                                }
                                client.reportFeatureResult(21, zzjd.INCLUDE_SUSPENDED_SUBSCRIPTIONS_NOT_SUPPORTED, result);
                                break;
                            }
                            // An unrecognised name is logged through zzc.zzo as "Unsupported
                            // feature: " followed by the name, and answered with
                            // UNRECOGNIZED_FEATURE reported under index 1. This branch does not
                            // throw.
                            default: {
                                zzc.zzo("BillingClient", "Unsupported feature: ".concat(s));
                                result = BillingResponses.UNRECOGNIZED_FEATURE;
                                client.reportFeatureResult(1, zzjd.UNKNOWN_FEATURE, result);
                                break;
                            }
                        }
                    }
                    // -2 means the feature is not supported
                    if (result.responseCode == -2) {
                        n = 0;
                    }
                    // The MultiHandler's target must be an Activity. The message is posted through
                    // runOnUiThread so that it is shown on the UI thread, whichever thread
                    // delivers this callback.
                    final Activity activity = (Activity) multiHandler.getTarget();
                    // n picks one of two message resources. Both are passed with the same 4
                    // argument, and only the resource differs between the supported and
                    // unsupported outcomes.
                    if (n != 0) {
                        PurchaseManager.instance.getClass();
                        activity.runOnUiThread(new MessageRunnable(activity, 2131887084, 4));
                    }
                    else {
                        PurchaseManager.instance.getClass();
                        activity.runOnUiThread(new MessageRunnable(activity, 2131886401, 4));
                    }
                    // The same n picks the log line. For example, s = "subscriptions" with n still
                    // 1 logs "subscriptions isFeatureSupported OK". A code of -2 logs a line built
                    // from s, the error label, -2, " # " and the text of getResponseMessage(-2).
                    if (n != 0) {
                        BillingLogger.logDebug(context, s.concat(" isFeatureSupported OK"));
                    }
                    else {
                        BillingLogger.logDebug(context, TextBuilder.startBuilder(s, " isFeatureSupported error:").append(result.responseCode).append(" # ")
                                .append(BillingLogger.getResponseMessage(result.responseCode)).toString());
                    }
                }
                else {
                    // A null client is reported through the handler's showMessage and the debug
                    // log with the same fixed text, and no feature check runs.
                    multiHandler.showMessage("init billing client return null");
                    BillingLogger.logDebug(context, "init billing client return null");
                }
                return;
            }
            default: {
                // In the acknowledge branch a null client is skipped without any report, unlike
                // kinds 0 and 1.
                if (client != null) {
                    final Purchase purchase = (Purchase) payload;
                    // In Play Billing, purchase state 1 means purchased. A null payload, a pending
                    // purchase or one already acknowledged is skipped silently.
                    if (purchase != null && purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) {
                        final String token = purchase.getPurchaseToken();
                        // A missing token throws out of onClientReady instead of being reported
                        // through onError.
                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        final AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
                        // The outcome of the acknowledgement is delivered asynchronously to an
                        // IndexedCallback built from this handler and 9.
                        client.acknowledge(params, new IndexedCallback(this, 9));
                    }
                }
                return;
            }
        }
    }
}

/*
 * Runs one of three billing jobs once a client is ready, chosen by branch: 0 consumes a purchase,
 * 1 queries purchases of a given product type, and any other value launches the purchase flow for
 * a list of products. The fields change meaning by branch. target is the error receiver for
 * branches 0 and 1 but the Activity for the purchase flow, and listener is the BillingLogger for 0
 * and 1 but the ErrorHandler for the purchase flow. Each branch reports a null client through its
 * error receiver and the debug log.
 */
package app.billing2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import app.billingcallback.BillingClientCallback;
import app.billingcallback.BillingErrorListener;
import app.billingclient.PlayBillingClient;
import app.billingclient.ProductParams;
import app.billingclient.PurchaseFlowParams;
import app.handler.ErrorHandler;
import app.handler.MixedTaskHandler;
import app.ui.tabs.AppHelper;
import app.listeners.IndexedListener;
import app.text.StringBuilderUtils;
import app.util.AppUtils;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzbw;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.List;

import brirora.waterreminder.watertrackerapp.drinkwater.debug.DebugActivity;

public final class PurchaseResponseHandler implements BillingClientCallback {
    public final int branch;
    public final Object listener;
    public final Object data;
    public final Context context;
    public final Object target;

    /**
     * For branch 0, o must be a Purchase and errorListener an ErrorHandler. For branch 1 they must
     * be a product type String and a MixedTaskHandler, matching the casts in onClientReady and
     * onError.
     */
    public PurchaseResponseHandler(final BillingLogger billingLogger,
                                   final Object o,
                                   final Context context,
                                   final Object errorListener,
                                   final int branch) {
        this.branch = branch;
        this.listener = billingLogger;
        this.data = o;
        this.context = context;
        this.target = errorListener;
    }

    /**
     * Sets up the purchase flow (branch 2): data holds the ProductParams list, and the purchase
     * screen is launched from target.
     */
    public PurchaseResponseHandler(final BillingLogger billingLogger,
                                   final ArrayList data,
                                   final Activity target,
                                   final Context context,
                                   final ErrorHandler listener) {
        this.branch = 2;
        this.data = data;
        this.target = target;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void onError(final String s) {
        switch (this.branch) {
            case 0: {
                ((ErrorHandler) this.target).onError(s);
                return;
            }
            case 1: {
                ((MixedTaskHandler) this.target).onError(s);
                return;
            }
            default: {
                ((ErrorHandler) this.listener).onError(s);
                return;
            }
        }
    }

    @Override
    public final void onClientReady(final PlayBillingClient client) {
        switch (this.branch) {
            case 0: {
                final ErrorHandler errorHandler = (ErrorHandler) this.target;
                final Context context = this.context;
                if (client != null) {
                    final Purchase purchase = (Purchase) this.data;
                    // Only purchases in state 1 (purchased, in Play Billing) are consumed. Any
                    // other state shows a message on the errorHandler's activity, which must be a
                    // DebugActivity, and writes it to the log. No consume call is made in that
                    // case.
                    if (purchase.getPurchaseState() == 1) {
                        final String token = purchase.getPurchaseToken();
                        // A missing token throws out of onClientReady instead of being routed to
                        // onError.
                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        final ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(token).build();
                        // The consume outcome arrives asynchronously at a ConsumeResultListener
                        // built around this handler.
                        client.consume(params, new ConsumeResultListener(this));
                    }
                    else {
                        ((DebugActivity) errorHandler.activity).showMessage(AppUtils.decodeString("", "").concat("please check the purchase object."));
                        BillingLogger.logDebug(context, "please check the purchase object.");
                    }
                    return;
                }
                errorHandler.onError("init billing client return null");
                BillingLogger.logDebug(context, "init billing client return null");
                return;
            }
            case 1: {
                if (client != null) {
                    final QueryPurchasesParams.Builder params = QueryPurchasesParams.newBuilder();
                    // data is used unchanged as the Play Billing product type, for example "inapp"
                    // or "subs".
                    params.setProductType((String) this.data);
                    // The query answer is delivered later to an IndexedListener built from this
                    // handler and 6.
                    client.queryPurchases(params.build(), new IndexedListener(this, 6));
                }
                else {
                    ((MixedTaskHandler)this.target).onError("init billing client return null");
                    BillingLogger.logDebug(this.context, "init billing client return null");
                }
                return;
            }
            default: {
                final ErrorHandler errorHandler2 = (ErrorHandler) this.listener;
                final Context context2 = this.context;
                if (client != null) {
                    final List list2 = (ArrayList) this.data;
                    // The list is copied so the checks and flow parameters work on a snapshot. A
                    // null data list makes this constructor throw NullPointerException.
                    final ArrayList list3 = new ArrayList(list2);
                    final int empty = list3.isEmpty() ? 1 : 0;
                    // An empty list or any null element throws IllegalArgumentException before any
                    // flow parameter is built, so no purchase screen opens.
                    if (empty != 0) {
                        throw new IllegalArgumentException("Details of the products must be provided.");
                    }
                    for (final ProductParams productParams : (ArrayList<ProductParams>) list3) {
                        if (productParams == null) {
                            throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                        }
                    }
                    final PurchaseFlowParams flowParams = new PurchaseFlowParams();
                    // hasKey is true when the first product's key is non-empty.
                    flowParams.hasKey = (empty == 0 && !((ProductParams) list3.get(0)).product.getKey().isEmpty());
                    final boolean empty2 = TextUtils.isEmpty((CharSequence) null);
                    final boolean b = !empty2 || !TextUtils.isEmpty((CharSequence) null);
                    final boolean empty3 = TextUtils.isEmpty((CharSequence) null);
                    if (b && !empty3) {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    }
                    flowParams.updateParams = new AppHelper();
                    flowParams.extraParams = new ArrayList();
                    flowParams.productParams = zzbw.zzj(list3);
                    // The call's code decides only whether the launch is logged as "startBilling
                    // OK". Any other code is turned into a message from the code, the
                    // "startBilling error:" label, " # " and the getResponseMessage text. That
                    // message is logged and passed to onFailure, not onError.
                    final int responseCode = client.launchPurchaseFlow((Activity) this.target, flowParams).responseCode;
                    if (responseCode == 0) {
                        BillingLogger.logDebug(context2, "startBilling OK");
                    }
                    else {
                        final String s = StringBuilderUtils.buildCodeMessage(responseCode, "startBilling error:", " # ").append(BillingLogger.getResponseMessage(responseCode)).toString();
                        BillingLogger.logDebug(context2, s);
                        errorHandler2.onFailure(s);
                    }
                    return;
                }
                errorHandler2.onError("init billing client return null");
                BillingLogger.logDebug(context2, "init billing client return null");
                return;
            }
        }
    }
}

/*
 * Holds the suspended state of PurchaseHandler.handlePurchase between resumptions. Each resume
 * stores the incoming result and sets the top bit of resumeFlags. It then calls handlePurchase
 * again with null arguments and this object as its continuation.
 */
package app.core;

import android.content.Context;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;

public final class PurchaseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public long endTime;
    public Context context;
    public final PurchaseHandler owner;
    public long startTime;
    public String token, orderId, productId;
    public Object result;
    public Purchase purchase;
    public int resumeFlags;
    public PurchaseHandler currentStep;

    public PurchaseContinuation(PurchaseHandler owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.resumeFlags |= Integer.MIN_VALUE;
        return PurchaseHandler.handlePurchase(this.owner, null, null, null, null, this);
    }
}

/*
 * Suspend lambda that verifies the first purchase in a list. It looks up a SkuDetail through
 * IapManager, then runs PurchaseVerifyCoroutine with the purchase, that detail and the app context
 * on the IO dispatcher via withContext. label drives a two-state machine: 0 starts the work, and 1
 * resumes after verification, where it only rethrows a failure or returns Unit. Whatever the
 * verification produces is discarded.
 */
package app.billing;

import android.content.Context;

import app.collections.CollectionUtils;
import kotlinx.coroutines.Dispatchers;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.core.PurchaseVerifier;
import app.core.PurchaseVerifyCoroutine;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.iap2.IapManager;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.AppUtils;

import com.android.billing.data.SkuDetail;
import com.android.billingclient.api.Purchase;

import java.util.List;

public final class PurchaseDetailCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the first run and 1 once withContext has been started; any other value makes
     * invokeSuspend throw IllegalStateException.
     */
    public int label;
    public final List $purchases;

    public PurchaseDetailCoroutine(List list, Continuation completion) {
        super(2, completion);
        this.$purchases = list;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PurchaseDetailCoroutine(this.$purchases, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PurchaseDetailCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        Unit unit = Unit.INSTANCE;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(AppUtils.decodeString("", ""));
            }
            kotlin.ResultKt.throwOnFailure(result);
            return unit;
        }
        kotlin.ResultKt.throwOnFailure(result);
        // Only the first element of $purchases is verified; any later purchases in the list are
        // ignored.
        Purchase purchase = (Purchase) CollectionUtils.first(this.$purchases);
        String decodeString = AppUtils.decodeString("", "");
        IapManager iapManager = IapManager.instance;
        SkuDetail detail = IapManager.getSkuDetail(decodeString);
        PurchaseVerifier verifier = PurchaseVerifier.INSTANCE;
        Context context = app.prefs.AppContextHolder.appContext;
        // Set before withContext so that, if it suspends, the resumed call takes the state-1
        // branch instead of starting verification a second time.
        this.label = 1;
        verifier.getClass();
        Object outcome = CoroutineLauncher.withContext(Dispatchers.getIO(), new PurchaseVerifyCoroutine(purchase, detail, context, null), this);
        // If withContext suspended, COROUTINE_SUSPENDED is passed up so the caller waits;
        // otherwise the work finished at once and Unit is returned.
        return outcome == coroutineSingletons ? coroutineSingletons : unit;
    }
}

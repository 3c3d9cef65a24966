/*
 * Coroutine body, run on the main dispatcher by MainSyncCoroutine, that makes the tab at index 3
 * of MainActivity's tab layout visible. It returns Unit after changing the visibility or when that
 * tab has no view, and null when the layout holds three tabs or fewer.
 */
package app.ui.tasks;

import android.view.View;

import java.util.ArrayList;

import app.nav.IntentLauncher;
import com.google.android.material.tabs.TabLayout;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity;

public final class ShowThirdTabCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public ShowThirdTabCoroutine(Continuation continuation, MainActivity mainActivity) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowThirdTabCoroutine(continuation, this.activity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowThirdTabCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        IntentLauncher companion = MainActivity.tabFactory;
        ArrayList arrayList = this.activity.getBinding().tabLayout.getTabItems();
        // Example: with 4 tabs the item at index 3, the fourth, is used; with 3 tabs there is none
        // and the body returns null instead of Unit.
        TabLayout.Tab tabItem = arrayList.size() > 3 ? (TabLayout.Tab) arrayList.get(3) : null;
        if (tabItem == null) {
            return null;
        }
        View view = tabItem.view;
        if (view != null) {
            // 0 is View.VISIBLE; views may only be changed on the main thread, which is why the
            // caller switches to the main dispatcher first.
            view.setVisibility(0);
        }
        return Unit.INSTANCE;
    }
}

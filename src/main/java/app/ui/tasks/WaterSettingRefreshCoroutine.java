/*
 * Coroutine body that refreshes a WaterSettingActivity unless it is finishing or already
 * destroyed, and returns Unit either way without suspending.
 */
package app.ui.tasks;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.WaterSettingActivity;

public final class WaterSettingRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WaterSettingActivity activity;

    public WaterSettingRefreshCoroutine(WaterSettingActivity settingActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = settingActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WaterSettingRefreshCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WaterSettingRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        WaterSettingActivity settingActivity = this.activity;
        boolean finishing = settingActivity.isFinishing();
        Unit unit = Unit.INSTANCE;
        // Both checks are needed: isFinishing covers an activity that is closing but still alive,
        // and isDestroyed covers one whose teardown has completed, so neither gets refreshed.
        if (!finishing && !settingActivity.isDestroyed()) {
            settingActivity.refresh();
        }
        return unit;
    }
}

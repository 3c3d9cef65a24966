/*
 * Coroutine body that asks the activity's WaterChecker about a proposed intake change and reports
 * the answer to a callback as a Boolean. It reads the current intake and goal from WaterStore,
 * gives the checker the intake before and after adding the stored amount, and maps the result so
 * that SKIPPED becomes false and every other result becomes true. The check is the only suspension
 * point.
 */
package app.ui.tasks;

import app.drink.check.WaterCheckResult;
import app.drink.check.WaterChecker;
import strings.StringDecoder;
import app.util.AppUtils;
import app.water.WaterStore;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.WaterSettingActivity;

public final class WaterSettingQueryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WaterSettingActivity activity;
    public final Function1 callback;
    /**
     * Added to the current intake to form the second value passed to check; it is never used as a
     * wait.
     */
    public final long delayMillis;
    public int label;

    public WaterSettingQueryCoroutine(WaterSettingActivity settingActivity, long delay, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.activity = settingActivity;
        this.delayMillis = delay;
        this.callback = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WaterSettingQueryCoroutine(this.activity, this.delayMillis, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WaterSettingQueryCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decodeString("", ""));
            }
            kotlin.ResultKt.throwOnFailure(obj);
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
            WaterChecker scheduleChecker = (WaterChecker) this.activity.scheduleChecker.getValue();
            String str = WaterStore.getDayStart();
            long intake = WaterStore.getIntake();
            // Example: an intake of 1200 with an added 250 gives check(1200, 1450, goal).
            long intake2 = WaterStore.getIntake() + this.delayMillis;
            this.label = 1;
            obj = scheduleChecker.check(intake, intake2, WaterStore.getGoal(), this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        WaterCheckResult checkResult = (WaterCheckResult) obj;
        // The callback runs after the check on the coroutine's thread; a null result also maps to
        // true, since only SKIPPED yields false.
        this.callback.invoke(checkResult == WaterCheckResult.SKIPPED ? Boolean.FALSE : Boolean.TRUE);
        return Unit.INSTANCE;
    }
}

/*
 * Produces the percent text that LoadNameCoroutine shows; LoadNameCoroutine runs it on the IO
 * dispatcher, and it finishes in one step without suspending.
 */
package app.dialog;

import kotlin.random.Random;
import kotlin.ranges.IntRange;
import app.util.AppUtils;
import app.water.AppPreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;

public final class ProgressPercentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public ProgressPercentCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new ProgressPercentCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ProgressPercentCoroutine) this.create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Move the stored counter forward to a random value up to 998 and show it as a percentage
        AppPreferences pref = AppPreferences.instance;
        KProperty[] props = AppPreferences.preferenceProperties;
        int baseline = ((Number) AppPreferences.buildNumber.getValue(pref, props[83])).intValue();
        // The range starts at the stored value, so the value saved by the last call is the lower
        // bound of this pick.
        int counterValue = AppUtils.randomInt(Random.Default, new IntRange(baseline, 998));
        int percentValue = counterValue;
        // Saving the pick makes the next call start from it.
        AppPreferences.buildNumber.setValue(pref, props[83], percentValue);
        // Dividing by 10 gives one decimal place, e.g. 734 becomes 73.4 and the text "73.4%"; the
        // top value 998 gives "99.8%".
        float percent = percentValue / 10.0F;
        return percent + "%";
    }
}

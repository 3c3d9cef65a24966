/*
 * Calls WaterUtils.checkAndNotify in CLOSE mode with a WaterSettingCallback of kind 3 bound to the
 * activity. It follows the same two-state scheme as the other tasks. label 0 makes the call and
 * returns the suspended marker if it suspends, and label 1 resumes and ends with Unit.
 */
package app.ui.tasks;

import app.core.WaterUtils;
import app.core.FlowMode;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.WaterSettingActivity;

public final class WaterSettingSyncTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int label;
    public final WaterSettingActivity activity;

    public WaterSettingSyncTask(WaterSettingActivity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // create ignores its value argument and reuses the activity, so every run targets the same
        // activity.
        return new WaterSettingSyncTask(activity, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((WaterSettingSyncTask) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = label;
        if (state != 0) {
            // Any other label throws, since only 0 and 1 are ever set.
            if (state != 1) {
                throw new IllegalStateException(strings.StringDecoder.decodeString("", ""));
            }
            kotlin.ResultKt.throwOnFailure(result);
        } else {
            kotlin.ResultKt.throwOnFailure(result);
            WaterUtils helper = WaterUtils.instance;
            FlowMode mode = FlowMode.CLOSE;
            WaterSettingCallback callback = new WaterSettingCallback(activity, 3);
            // label moves to 1 before the call so a resume does not call checkAndNotify a second
            // time.
            label = 1;
            if (helper.checkAndNotify(mode, callback, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

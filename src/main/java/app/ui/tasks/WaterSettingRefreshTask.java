/*
 * Records a drink for WaterSettingActivity in three suspending steps, each with its own label.
 * Step 1 passes the activity's amount and source to EventTracker.recordDrinkCount. Step 2 runs
 * AppendRecordAction on the IO dispatcher with a TimeRange built from that amount. Step 3 asks
 * WaterUtils to check and notify in SAVE mode with a WaterSettingCallback of kind 1. The labelled
 * block l1 lets a resume at label 1 go on into step 2 and a resume at label 2 jump to step 3.
 */
package app.ui.tasks;

import app.core.EventTracker;
import app.core.WaterUtils;
import app.core.FlowMode;
import app.water.AppendRecordAction;
import app.water.TimeRange;
import app.water.WaterStore;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.WaterSettingActivity;

public final class WaterSettingRefreshTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int label;
    public final WaterSettingActivity activity;

    public WaterSettingRefreshTask(WaterSettingActivity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new WaterSettingRefreshTask(activity, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((WaterSettingRefreshTask) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = label;
        // unit and settingActivity are read before the state switch so every resume branch can use
        // them.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        WaterSettingActivity settingActivity = activity;
        l1: {
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            // Any label above 3 throws.
                            throw new IllegalStateException(strings.StringDecoder.decodeString("", ""));
                        }
                        // Label 3 means the last step finished, so the body only rethrows a
                        // failure and returns.
                        kotlin.ResultKt.throwOnFailure(result);
                        return unit;
                    }
                    kotlin.ResultKt.throwOnFailure(result);
                    // Breaking out of l1 skips the append, which already ran when label is 2.
                    break l1;
                }
                kotlin.ResultKt.throwOnFailure(result);
            } else {
                kotlin.ResultKt.throwOnFailure(result);
                boolean enabled = EventTracker.enabled;
                long amount = settingActivity.amount;
                String source = settingActivity.source;
                label = 1;
                // The amount and source sent are the ones stored on the activity, which
                // WaterSettingLoadTask may have set.
                if (EventTracker.recordDrinkCount(settingActivity, amount, source, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            String dayStart = WaterStore.getDayStart();
            // amount is read from the activity again after step 1, so a value changed while
            // suspended is the one used.
            TimeRange dayRange = new TimeRange(settingActivity.amount);
            label = 2;
            Object appendResult = kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new AppendRecordAction(dayRange, null), this);
            // Any result other than the suspended marker becomes Unit, so only suspension returns
            // early and the append's own return value is not passed on.
            if (appendResult != coroutineSingletons) {
                appendResult = unit;
            }
            if (appendResult == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        WaterUtils helper = WaterUtils.instance;
        FlowMode saveFlow = FlowMode.SAVE;
        // This refresh path passes kind 1 with SAVE mode, while WaterSettingSyncTask passes kind 3
        // with CLOSE.
        WaterSettingCallback refreshCallback = new WaterSettingCallback(settingActivity, 1);
        label = 3;
        if (helper.checkAndNotify(saveFlow, refreshCallback, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        return unit;
    }
}

package app.ui.tasks;

import app.core.EventTracker;
import app.core.FlowHelper;
import app.core.FlowMode;
import app.water.AppendRecordAction;
import app.water.TimeRange;
import app.water.WaterStore;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.WaterSettingActivity;

public final class WaterSettingRefreshTask extends W8.j_2 implements d9.p_2 {
    public int label;
    public final WaterSettingActivity activity;

    public WaterSettingRefreshTask(WaterSettingActivity activity, U8.f_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final U8.f_2 create(Object value, U8.f_2 completion) {
        return new WaterSettingRefreshTask(activity, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((WaterSettingRefreshTask) create((o9.A_2) coroutineScope, (U8.f_2) continuation)).invokeSuspend(P8.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        V8.a_2 coroutineSingletons = V8.a_2.COROUTINE_SUSPENDED;
        int state = label;
        P8.p_2 unit = P8.p_2.a;
        WaterSettingActivity settingActivity = activity;
        l1: {
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            throw new IllegalStateException(X3.a_2.m("", ""));
                        }
                        ca.b_2.z(result);
                        return unit;
                    }
                    ca.b_2.z(result);
                    break l1;
                }
                ca.b_2.z(result);
            } else {
                ca.b_2.z(result);
                boolean enabled = EventTracker.enabled;
                long amount = settingActivity.amount;
                String source = settingActivity.source;
                label = 1;
                if (EventTracker.recordDrinkCount(settingActivity, amount, source, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            String dayStart = WaterStore.dayStart;
            TimeRange dayRange = new TimeRange(settingActivity.amount);
            label = 2;
            Object appendResult = o9.C_2.C(o9.K_2.b, new AppendRecordAction(dayRange, null), this);
            if (appendResult != coroutineSingletons) {
                appendResult = unit;
            }
            if (appendResult == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        FlowHelper helper = FlowHelper.FOURTH;
        FlowMode saveFlow = FlowMode.SAVE;
        WaterSettingCallback refreshCallback = new WaterSettingCallback(settingActivity, 1);
        label = 3;
        if (helper.checkAndNotify(saveFlow, refreshCallback, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        return unit;
    }
}

package app.ui.tasks;

import app.core.FlowHelper;
import app.core.FlowMode;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.WaterSettingActivity;

public final class WaterSettingSyncTask extends W8.j_2 implements d9.p_2 {
    public int label;
    public final WaterSettingActivity activity;

    public WaterSettingSyncTask(WaterSettingActivity activity, U8.f_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final U8.f_2 create(Object value, U8.f_2 completion) {
        return new WaterSettingSyncTask(activity, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((WaterSettingSyncTask) create((o9.A_2) coroutineScope, (U8.f_2) continuation)).invokeSuspend(P8.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        V8.a_2 coroutineSingletons = V8.a_2.COROUTINE_SUSPENDED;
        int state = label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(X3.a_2.m("", ""));
            }
            ca.b_2.z(result);
        } else {
            ca.b_2.z(result);
            FlowHelper helper = FlowHelper.FOURTH;
            FlowMode mode = FlowMode.CLOSE;
            WaterSettingCallback callback = new WaterSettingCallback(activity, 3);
            label = 1;
            if (helper.checkAndNotify(mode, callback, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return P8.p_2.a;
    }
}

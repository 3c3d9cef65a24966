package app.ui.tasks;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FullNotificationActivity;

import app.callback.ActivityCompanion;
import app.util3.AppUtils;
import app.water.WaterStore;

public final class FullNotificationInitCoroutine extends W8.j_2 implements d9.p_2 {

    public final FullNotificationActivity activity;
    public int stateIndex;

    public FullNotificationInitCoroutine(FullNotificationActivity fullNotificationActivity, U8.f_2 continuation) {
        super(2, continuation);
        this.activity = fullNotificationActivity;
    }

    @Override
    public final U8.f_2 create(Object obj, U8.f_2 continuation) {
        return new FullNotificationInitCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        FullNotificationInitCoroutine coroutine = (FullNotificationInitCoroutine) create((o9.A_2) scope, (U8.f_2) continuation);
        return coroutine.invokeSuspend(P8.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        V8.a_2 coroutineSingletons = V8.a_2.COROUTINE_SUSPENDED;
        int i = this.stateIndex;
        FullNotificationActivity fullNotificationActivity = activity;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.decodeString("", ""));
            }
            ca.b_2.z(obj);
        } else {
            ca.b_2.z(obj);
            String dayStart = WaterStore.dayStart;
            fullNotificationActivity.dailyGoal = WaterStore.getGoalType();
            v9.d_2 dispatcher = o9.K_2.b;
            FullNotificationDataLoader loader = new FullNotificationDataLoader(fullNotificationActivity, null);
            this.stateIndex = 1;
            if (o9.C_2.C(dispatcher, loader, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        ActivityCompanion companion = FullNotificationActivity.Companion;
        fullNotificationActivity.bindDrink();
        return P8.p_2.a;
    }
}

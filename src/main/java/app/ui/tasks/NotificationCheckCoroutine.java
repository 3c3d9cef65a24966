package app.ui.tasks;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FullNotificationActivity;

import app.notification.NotificationStatus;
import app.notification.NotificationStore;
import app.util3.AppUtils;
import app.water.WaterStore;

public final class NotificationCheckCoroutine extends W8.j_2 implements d9.p_2 {

    public final FullNotificationActivity activity;
    public final d9.l_2 callback;
    public final long durationMs;
    public int stateIndex;

    public NotificationCheckCoroutine(FullNotificationActivity activity, long durationMs, d9.l_2 callback, U8.f_2 completion) {
        super(2, completion);
        this.activity = activity;
        this.durationMs = durationMs;
        this.callback = callback;
    }

    @Override
    public final U8.f_2 create(Object obj, U8.f_2 continuation) {
        return new NotificationCheckCoroutine(activity, durationMs, callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        NotificationCheckCoroutine coroutine = (NotificationCheckCoroutine) create((o9.A_2) scope, (U8.f_2) continuation);
        return coroutine.invokeSuspend(P8.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        V8.a_2 coroutineSingletons = V8.a_2.COROUTINE_SUSPENDED;
        int i = this.stateIndex;
        Boolean  value = true;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.decodeString("", ""));
            }
            ca.b_2.z(obj);
        } else {
            ca.b_2.z(obj);
            NotificationStore store = (NotificationStore) activity.lazyTwo.getValue();
            String dayStart = WaterStore.dayStart;
            long j = WaterStore.currentTimeMillis();
            long j2 = WaterStore.currentTimeMillis() + durationMs;
            long j3 = WaterStore.getGoalMl();
            this.stateIndex = 1;
            obj = store.checkNotifications(j, j2, j3, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        if (((NotificationStatus) obj) == NotificationStatus.NONE) {
            value = false;
        }
        this.callback.invoke(value);
        return P8.p_2.a;
    }
}

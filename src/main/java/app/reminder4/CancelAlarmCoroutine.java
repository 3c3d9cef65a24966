package app.reminder4;

import android.app.AlarmManager;
import android.app.PendingIntent;

import d9.p_2;

import o9.A_2;

public final class CancelAlarmCoroutine extends W8.j_2 implements p_2 {
    public final PendingIntent pendingIntent;

    public CancelAlarmCoroutine(PendingIntent pendingIntent, U8.f_2 continuation) {
        super(2, continuation);
        this.pendingIntent = pendingIntent;
    }

    @Override
    public U8.f_2 create(Object obj, U8.f_2 continuation) {
        return new CancelAlarmCoroutine(pendingIntent, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((CancelAlarmCoroutine) create((A_2) obj, (U8.f_2) obj2)).invokeSuspend(P8.p_2.a);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        V8.a_2 coroutineSingletons = V8.a_2.COROUTINE_SUSPENDED;
        ca.b_2.z(obj);
        AlarmManager alarmManager = ReminderScheduler.alarmManager;
        // ReminderScheduler.alarmManager is set only by InitAlarmManagerCoroutine. Until that
        // runs, nothing is cancelled.
        if (alarmManager != null) {
            alarmManager.cancel(pendingIntent);
            return P8.p_2.a;
        }
        // Callers get null rather than unit when no alarm manager was available.
        return null;
    }
}

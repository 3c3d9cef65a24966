package app.reminder4;

import android.app.AlarmManager;
import android.os.Build;

import d9.p_2;

import o9.A_2;

public final class CanScheduleExactCoroutine extends W8.j_2 implements p_2 {
    @Override
    public U8.f_2 create(Object obj, U8.f_2 continuation) {
        return new CanScheduleExactCoroutine(2, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((CanScheduleExactCoroutine) create((A_2) obj, (U8.f_2) obj2)).invokeSuspend(P8.p_2.a);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        V8.a_2 coroutineSingletons = V8.a_2.COROUTINE_SUSPENDED;
        ca.b_2.z(obj);
        boolean z = true;
        // Below Android 12 (API level S) exact alarms need no permission check, so the answer
        // stays true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AlarmManager alarmManager = ReminderScheduler.alarmManager;
            // On S and above the answer is false when the alarm manager was never initialised or
            // the permission is denied.
            if (alarmManager == null || !alarmManager.canScheduleExactAlarms()) {
                z = false;
            }
        }
        return Boolean.valueOf(z);
    }

    public CanScheduleExactCoroutine(int arity, U8.f_2 continuation) {
        super(arity, continuation);
    }
}

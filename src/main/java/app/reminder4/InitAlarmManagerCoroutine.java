package app.reminder4;

import android.app.AlarmManager;
import android.content.Context;

import d9.p_2;

import o9.A_2;

public final class InitAlarmManagerCoroutine extends W8.j_2 implements p_2 {
    public final Context context;

    public InitAlarmManagerCoroutine(Context context, U8.f_2 continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public U8.f_2 create(Object obj, U8.f_2 continuation) {
        return new InitAlarmManagerCoroutine(context, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        InitAlarmManagerCoroutine initAlarmManagerCoroutine = (InitAlarmManagerCoroutine) create((A_2) obj, (U8.f_2) obj2);
        P8.p_2 unit = P8.p_2.a;
        initAlarmManagerCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        V8.a_2 coroutineSingletons = V8.a_2.COROUTINE_SUSPENDED;
        ca.b_2.z(obj);
        // Stores into the static field that the set, cancel and permission-check coroutines read.
        // It must run before them, or they see null.
        ReminderScheduler.alarmManager = (AlarmManager) context.getSystemService("alarm");
        return P8.p_2.a;
    }
}

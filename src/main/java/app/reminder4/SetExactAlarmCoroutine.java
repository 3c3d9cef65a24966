package app.reminder4;

import android.app.AlarmManager;
import android.app.PendingIntent;

import d9.p_2;

import o9.A_2;

import reminder.ReminderData2;

public final class SetExactAlarmCoroutine extends W8.j_2 implements p_2 {
    public final ReminderData2 config;
    public final PendingIntent pendingIntent;

    public SetExactAlarmCoroutine(ReminderData2 reminderData3, PendingIntent pendingIntent, U8.f_2 continuation) {
        super(2, continuation);
        this.config = reminderData3;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public U8.f_2 create(Object obj, U8.f_2 continuation) {
        return new SetExactAlarmCoroutine(config, pendingIntent, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((SetExactAlarmCoroutine) create((A_2) obj, (U8.f_2) obj2)).invokeSuspend(P8.p_2.a);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        V8.a_2 coroutineSingletons = V8.a_2.COROUTINE_SUSPENDED;
        ca.b_2.z(obj);
        AlarmManager alarmManager = ReminderScheduler.alarmManager;
        if (alarmManager != null) {
            // Type 0 is RTC_WAKEUP, so nextArriveTime is wall-clock milliseconds since the epoch,
            // and the alarm wakes the device even in idle mode.
            alarmManager.setExactAndAllowWhileIdle(0, config.nextArriveTime, pendingIntent);
            return P8.p_2.a;
        }
        // Returns null instead of unit when the alarm manager was never initialised, and no alarm
        // is set.
        return null;
    }
}

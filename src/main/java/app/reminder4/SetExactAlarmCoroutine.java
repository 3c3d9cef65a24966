/*
 * Coroutine body that sets an exact alarm for the captured reminder. It calls
 * setExactAndAllowWhileIdle with type 0 (AlarmManager.RTC_WAKEUP), the wall-clock time from
 * config.getNextArriveTime() and the captured PendingIntent. The body returns Unit once the alarm
 * is set, or null when ReminderScheduler.alarmManager has not been set.
 */
package app.reminder4;

import android.app.AlarmManager;
import android.app.PendingIntent;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import reminder.ReminderData2;

public final class SetExactAlarmCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final ReminderData2 config;
    public final PendingIntent pendingIntent;

    public SetExactAlarmCoroutine(ReminderData2 reminderData3, PendingIntent pendingIntent, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.config = reminderData3;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The copy carries the same reminder and PendingIntent, so a rerun schedules the same
        // alarm.
        return new SetExactAlarmCoroutine(config, pendingIntent, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((SetExactAlarmCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        AlarmManager alarmManager = ReminderScheduler.alarmManager;
        if (alarmManager != null) {
            // From API level S, exact alarms depend on the permission that
            // CanScheduleExactCoroutine checks through canScheduleExactAlarms().
            alarmManager.setExactAndAllowWhileIdle(0, config.getNextArriveTime(), pendingIntent);
            return kotlin.Unit.INSTANCE;
        }
        return null;
    }
}

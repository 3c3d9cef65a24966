/*
 * Coroutine body that reports whether exact alarms may be scheduled. Below API level S it always
 * returns true. From S on it returns true only when ReminderScheduler.alarmManager is set and
 * canScheduleExactAlarms() allows it, so a null manager gives false. The body never suspends.
 */
package app.reminder4;

import android.app.AlarmManager;
import android.os.Build;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CanScheduleExactCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CanScheduleExactCoroutine(2, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Creates a fresh instance bound to the given continuation and runs it straight away with
        // Unit as the resume value.
        return ((CanScheduleExactCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        boolean z = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AlarmManager alarmManager = ReminderScheduler.alarmManager;
            if (alarmManager == null || !alarmManager.canScheduleExactAlarms()) {
                z = false;
            }
        }
        return Boolean.valueOf(z);
    }

    public CanScheduleExactCoroutine(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }
}

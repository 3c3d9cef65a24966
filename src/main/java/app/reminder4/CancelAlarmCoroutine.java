package app.reminder4;

import android.app.AlarmManager;
import android.app.PendingIntent;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CancelAlarmCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final PendingIntent pendingIntent;

    public CancelAlarmCoroutine(PendingIntent pendingIntent, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.pendingIntent = pendingIntent;
    }

    @Override
    public kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each new instance carries the same PendingIntent, so every run cancels the same alarm.
        return new CancelAlarmCoroutine(pendingIntent, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((CancelAlarmCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        AlarmManager alarmManager = ReminderScheduler.alarmManager;
        if (alarmManager != null) {
            alarmManager.cancel(pendingIntent);
            return kotlin.Unit.INSTANCE;
        }
        return null;
    }
}

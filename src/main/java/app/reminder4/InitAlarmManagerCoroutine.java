/*
 * Coroutine body that fetches the system AlarmManager from the captured Context and stores it in
 * the static ReminderScheduler.alarmManager. The set, cancel and capability coroutines all read
 * that field. Until this body has run they see null: the set and cancel bodies return null and the
 * capability check reports false from API S on.
 */
package app.reminder4;

import android.app.AlarmManager;
import android.content.Context;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class InitAlarmManagerCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public InitAlarmManagerCoroutine(Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new InitAlarmManagerCoroutine(context, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // invoke always returns Unit and discards the body's own result.
        InitAlarmManagerCoroutine initAlarmManagerCoroutine = (InitAlarmManagerCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        initAlarmManagerCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // "alarm" is the Context.ALARM_SERVICE name, and the cast depends on that service being an
        // AlarmManager.
        ReminderScheduler.alarmManager = (AlarmManager) context.getSystemService("alarm");
        return kotlin.Unit.INSTANCE;
    }
}

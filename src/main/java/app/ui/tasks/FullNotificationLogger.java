/*
 * Coroutine body that writes one info log line and then records an analytics event whose message
 * depends on whether the activity shows on the lock screen. It never suspends, so invoke runs it
 * to completion and returns Unit. The log text, the event name and both messages come from
 * AppUtils.decodeString.
 */
package app.ui.tasks;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FullNotificationActivity;

import logging.AppLogger;
import app.util.AppUtils;

public final class FullNotificationLogger extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final FullNotificationActivity activity;

    public FullNotificationLogger(FullNotificationActivity activity, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new FullNotificationLogger(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A fresh instance per call keeps the captured activity and starts from new coroutine
        // state.
        FullNotificationLogger logger = (FullNotificationLogger) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        logger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        AppLogger.instance.info(AppUtils.decodeString("", ""));

        String name = AppUtils.decodeString(

                "",

                ""

        );

        String msg;

        // showOnLockScreen picks between the two messages; the event name is the same in both
        // cases.
        if (activity.showOnLockScreen) {

            msg = AppUtils.decodeString(

                    "",

                    ""

            );

        } else {

            msg = AppUtils.decodeString(

                    "",

                    ""

            );

        }

        // The event is recorded through the application-wide context held by AppContextHolder
        // rather than through the activity.
        app.core.AnalyticsEvents.log(
                app.prefs.AppContextHolder.appContext,
                name,
                msg
        );

        return kotlin.Unit.INSTANCE;
    }


}

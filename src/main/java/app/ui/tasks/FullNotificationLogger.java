package app.ui.tasks;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FullNotificationActivity;

import logging.AppLogger;
import app.util3.AppUtils;

public final class FullNotificationLogger extends W8.j_2 implements d9.p_2 {

    public final FullNotificationActivity activity;

    public FullNotificationLogger(FullNotificationActivity activity, U8.f_2 completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final U8.f_2 create(Object obj, U8.f_2 continuation) {
        return new FullNotificationLogger(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        FullNotificationLogger logger = (FullNotificationLogger) create((o9.A_2) scope, (U8.f_2) continuation);
        P8.p_2 unit = P8.p_2.a;
        logger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        V8.a_2 coroutineSingletons = V8.a_2.COROUTINE_SUSPENDED;
        ca.b_2.z(obj);
        AppLogger.instance.info(AppUtils.decodeString("", ""));

        String name = AppUtils.decodeString(

                "",

                ""

        );

        String msg;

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

        com.bumptech.glide.d_2.v(
                com.facebook.appevents.g_2.h(),
                name,
                msg
        );

        return P8.p_2.a;
    }


}

package app.debug;

import android.widget.Toast;

import logging.AppLogger;

import app.util.AppUtils;

import brirora.waterreminder.watertrackerapp.drinkwater.debug.DebugAddDrinkActivity;

public final class ClearLogCoroutine extends W8.j_2 implements d9.p_2 {
    public final DebugAddDrinkActivity activity;

    public ClearLogCoroutine(DebugAddDrinkActivity debugAddDrinkActivity, U8.f_2 continuation) {
        super(2, continuation);
        this.activity = debugAddDrinkActivity;
    }

    @Override
    public final U8.f_2 create(Object obj, U8.f_2 continuation) {
        return new ClearLogCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((ClearLogCoroutine)this.create(((o9.A_2)obj), ((U8.f_2)obj1))).invokeSuspend(P8.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        V8.a_2 suspended = V8.a_2.COROUTINE_SUSPENDED;
        app.util3.AppUtils.throwIfFailure(result);
        String s = AppUtils.decodeString("", "");
        Toast.makeText(this.activity, s, 0).show();
        AppLogger.INSTANCE.info(AppUtils.decodeString("", ""));
        return P8.p_2.a;
    }
}

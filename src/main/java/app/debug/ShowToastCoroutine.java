package app.debug;

import android.widget.Toast;

import brirora.waterreminder.watertrackerapp.drinkwater.debug.DebugActivity;

public final class ShowToastCoroutine extends W8.j_2 implements d9.p_2 {
    public final DebugActivity activity;
    public final String message;

    public ShowToastCoroutine(DebugActivity activity, String str, U8.f_2 continuation) {
        super(2, continuation);
        this.activity = activity;
        this.message = str;
    }

    @Override
    public final U8.f_2 create(Object obj, U8.f_2 continuation) {
        return new ShowToastCoroutine(this.activity, this.message, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((ShowToastCoroutine)this.create(((o9.A_2)obj), ((U8.f_2)obj1))).invokeSuspend(P8.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        V8.a_2 suspended = V8.a_2.COROUTINE_SUSPENDED;
        app.util3.AppUtils.throwIfFailure(result);
        String s = this.message;
        Toast.makeText(this.activity, s, 0).show();
        return P8.p_2.a;
    }
}

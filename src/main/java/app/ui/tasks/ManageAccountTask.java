package app.ui.tasks;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.ManageAccountActivity;

public final  class ManageAccountTask extends W8.j_2 implements d9.p_2 {
    public final ManageAccountActivity activity;

    public ManageAccountTask(ManageAccountActivity activity, U8.f_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final U8.f_2 create(Object obj, U8.f_2 continuation) {
        return new ManageAccountTask(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ManageAccountTask task = (ManageAccountTask) create((o9.A_2) scope, (U8.f_2) continuation);
        P8.p_2 unit = P8.p_2.a;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        V8.a_2 coroutineSingletons = V8.a_2.COROUTINE_SUSPENDED;
        ca.b_2.z(obj);
        ca.b_2.t(activity);
        return P8.p_2.a;
    }
}

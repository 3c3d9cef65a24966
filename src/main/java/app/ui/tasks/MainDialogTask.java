package app.ui.tasks;

import diskspace.DiskSpaceNotifier;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity;

public final class MainDialogTask extends W8.j_2 implements d9.p_2 {
    public int label;
    public Object scope;
    public final MainActivity activity;

    public MainDialogTask(U8.f_2 continuation, MainActivity activity) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final U8.f_2 create(Object value, U8.f_2 completion) {
        MainDialogTask runnable = new MainDialogTask(completion, activity);
        runnable.scope = value;
        return runnable;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((MainDialogTask) create((o9.A_2) coroutineScope, (U8.f_2) continuation)).invokeSuspend(P8.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        V8.a_2 coroutineSingletons = V8.a_2.COROUTINE_SUSPENDED;
        int state = label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(X3.a_2.m("", ""));
            }
            ca.b_2.z(result);
        } else {
            ca.b_2.z(result);
            o9.A_2 coroutineScope = (o9.A_2) this.scope;
            MainActivity mainActivity = activity;
            DiskSpaceNotifier diskSpaceNotifier = (DiskSpaceNotifier) mainActivity.deferredTask.getValue();
            label = 1;
            if (diskSpaceNotifier.checkAndNotify(mainActivity, 2131886629, 2131886118, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return P8.p_2.a;
    }
}

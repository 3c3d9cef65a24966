package app.ui.tasks;

import app.binding.WidgetHelper;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.widget.WidgetGuideActivity;

public final class MainGuideTask extends W8.j_2 implements d9.p_2 {
    public int label;
    public final MainActivity activity;

    public MainGuideTask(U8.f_2 continuation, MainActivity activity) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final U8.f_2 create(Object value, U8.f_2 completion) {
        return new MainGuideTask(completion, activity);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((MainGuideTask) create((o9.A_2) coroutineScope, (U8.f_2) continuation)).invokeSuspend(P8.p_2.a);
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
            WidgetHelper widgetHelper = WidgetGuideActivity.companion;
            MainActivity mainActivity = activity;
            label = 1;
            if (widgetHelper.showGuideIfNeeded(mainActivity, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return P8.p_2.a;
    }
}

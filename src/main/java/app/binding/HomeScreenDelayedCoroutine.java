package app.binding;

import o9.A_2;
import o9.C_2;
import o9.K_2;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.widget.WidgetHomeScreenActivity;

public final class HomeScreenDelayedCoroutine extends W8.j_2 implements d9.p_2 {

    public int label;
    public final WidgetHomeScreenActivity activity;
    public final boolean firstButton;

    public HomeScreenDelayedCoroutine(WidgetHomeScreenActivity widgetHomeScreenActivity, boolean firstButton, U8.f_2 continuation) {
        super(2, continuation);
        this.activity = widgetHomeScreenActivity;
        this.firstButton = firstButton;
    }

    @Override
    public final U8.f_2 create(Object obj, U8.f_2 continuation) {
        return new HomeScreenDelayedCoroutine(this.activity, this.firstButton, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HomeScreenDelayedCoroutine coroutine = (HomeScreenDelayedCoroutine) create((A_2) obj, (U8.f_2) obj2);
        return coroutine.invokeSuspend(P8.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        V8.a_2 coroutineSingletons = V8.a_2.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    throw new IllegalStateException(X3.a_2.m("", ""));
                }
                ca.b_2.z(obj);
                return P8.p_2.a;
            }
            ca.b_2.z(obj);
        } else {
            ca.b_2.z(obj);
            this.label = 1;
            if (C_2.j(500L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        v9.e_2 dispatcher = K_2.a;
        this.label = 2;
        if (C_2.C(t9.o.a, new HomeScreenButtonsCoroutine(this.activity, this.firstButton, null), this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        return P8.p_2.a;
    }
}

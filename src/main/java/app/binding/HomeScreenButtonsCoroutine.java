package app.binding;

import java.util.LinkedHashMap;

import o9.A_2;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.widget.WidgetHomeScreenActivity;

public final class HomeScreenButtonsCoroutine extends W8.j_2 implements d9.p_2 {
    public final WidgetHomeScreenActivity activity;
    public final boolean firstButton;

    public HomeScreenButtonsCoroutine(WidgetHomeScreenActivity widgetHomeScreenActivity, boolean firstButton, U8.f_2 continuation) {
        super(2, continuation);
        this.activity = widgetHomeScreenActivity;
        this.firstButton = firstButton;
    }

    @Override
    public final U8.f_2 create(Object obj, U8.f_2 continuation) {
        return new HomeScreenButtonsCoroutine(this.activity, this.firstButton, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HomeScreenButtonsCoroutine coroutine = (HomeScreenButtonsCoroutine) create((A_2) obj, (U8.f_2) obj2);
        P8.p_2 unit = P8.p_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        V8.a_2 coroutineSingletons = V8.a_2.COROUTINE_SUSPENDED;
        ca.b_2.z(obj);
        WidgetHomeScreenActivity activity = this.activity;
        if (!activity.isFinishing() && !activity.isDestroyed() && ActivityStateChecker.isReady(activity)) {
            LinkedHashMap entries = z.c_2.c;
            z.c_2.b(v8.a_2.b(activity, new HomeScreenCallback(activity, 4)));
            if (this.firstButton) {
                activity.getBinding().firstButton.setText(activity.getString(2131886132));
                activity.getBinding().firstButton.setAlpha(0.5f);
                activity.getBinding().firstButton.setEnabled(false);
            } else {
                activity.getBinding().secondButton.setText(activity.getString(2131886132));
                activity.getBinding().secondButton.setAlpha(0.5f);
                activity.getBinding().secondButton.setEnabled(false);
            }
        }
        return P8.p_2.a;
    }
}

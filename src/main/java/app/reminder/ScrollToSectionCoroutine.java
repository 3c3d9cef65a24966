package app.reminder;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.ReminderActivity2;
import app.util.AppUtils;

public final class ScrollToSectionCoroutine extends W8.j_2 implements d9.p_2 {
    public final ReminderActivity2 activity;
    public int label;
    public final ReminderFragment owner;

    public ScrollToSectionCoroutine(ReminderActivity2 reminderActivity2, ReminderFragment reminderFragment, U8.f_2 continuation) {
        super(2, continuation);
        this.activity = reminderActivity2;
        this.owner = reminderFragment;
    }

    @Override
    public final U8.f_2 create(Object obj, U8.f_2 continuation) {
        return new ScrollToSectionCoroutine(this.activity, this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScrollToSectionCoroutine) create((o9.A_2) obj, (U8.f_2) obj2)).invokeSuspend(P8.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        V8.a_2 coroutineSingletons = V8.a_2.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i == 1) {
                ca.b_2.z(obj);
            } else {
                throw new IllegalStateException(AppUtils.decrypt("", ""));
            }
        } else {
            ca.b_2.z(obj);
            this.label = 1;
            if (o9.C_2.j(500L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        View target = this.owner.customTimeLoaded ? this.activity.getBinding().customSection : this.activity.getBinding().defaultSection;
        int top = target.getTop();
        View view = target;
        NestedScrollView nestedScrollView = this.activity.getBinding().scrollView;
        int height = (view.getHeight() / 2) + top;
        NestedScrollView nestedScrollView2 = nestedScrollView;
        int height2 = height - (this.activity.getBinding().scrollView.getHeight() / 2);
        NestedScrollView nestedScrollView3 = nestedScrollView;
        // Scroll so that the chosen section ends up centred in the scroll view
        nestedScrollView2.u(0 - nestedScrollView2.getScrollX(), height2 - nestedScrollView3.getScrollY(), false);
        return P8.p_2.a;
    }
}

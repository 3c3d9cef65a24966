/*
 * After a 500 ms delay, smoothly scrolls ReminderActivity2's scroll view so that a section sits at
 * the vertical centre and the horizontal scroll returns to 0. The section is the custom-time one
 * when the fragment reports custom times as loaded, and the default one otherwise.
 */
package app.reminder;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.ReminderActivity2;
import app.util.AppUtils;

public final class ScrollToSectionCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ReminderActivity2 activity;
    /**
     * Coroutine state: 0 before the delay and 1 once resumed after it.
     */
    public int label;
    public final ReminderFragment owner;

    public ScrollToSectionCoroutine(ReminderActivity2 reminderActivity2, ReminderFragment reminderFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = reminderActivity2;
        this.owner = reminderFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ScrollToSectionCoroutine(this.activity, this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScrollToSectionCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i == 1) {
                kotlin.ResultKt.throwOnFailure(obj);
            } else {
                // Any other label means an invalid resume, so it throws.
                throw new IllegalStateException(AppUtils.decrypt("", ""));
            }
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
            // label is set before delay, so the resume after the delay skips straight to the
            // scroll step.
            this.label = 1;
            if (kotlinx.coroutines.DelayKt.delay(500L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // Section position and size are read only after the delay, so they reflect the layout at
        // that moment.
        View target = this.owner.getCustomTimeLoaded() ? this.activity.getBinding().customSection : this.activity.getBinding().defaultSection;
        int top = target.getTop();
        View view = target;
        NestedScrollView nestedScrollView = this.activity.getBinding().scrollView;
        int height = (view.getHeight() / 2) + top;
        NestedScrollView nestedScrollView2 = nestedScrollView;
        // For example, a section with top 800 and height 200 has its centre at 900; with a 600 px
        // scroll view the target scrollY is 600, so from scrollY 100 it scrolls by 500.
        int height2 = height - (this.activity.getBinding().scrollView.getHeight() / 2);
        NestedScrollView nestedScrollView3 = nestedScrollView;
        // Scroll so that the chosen section ends up centred in the scroll view
        nestedScrollView2.smoothScrollBy(0 - nestedScrollView2.getScrollX(), height2 - nestedScrollView3.getScrollY());
        return kotlin.Unit.INSTANCE;
    }
}

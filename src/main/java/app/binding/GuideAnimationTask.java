/*
 * Drives the steps of the widget guide's animation sequence. Each instance is a no-argument
 * callback bound to a WidgetGuideActivity and a case number, and invoking it starts that case's
 * animation. Several cases schedule a GuideEndAction when their view animation ends, and case 5
 * passes a new case 0 instance as a colour animation's completion callback, so steps chain into
 * one another. Animators from case 7 and the default case go into the activity's runningAnimators
 * list, and case 6 keeps its animator on the rolling-number view.
 */
package app.binding;

import app.ui.tasks.AnimatorUpdateDispatcher;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.RollingNumberView;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.widget.WidgetGuideActivity;

public final class GuideAnimationTask implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch run by invoke: 0 to 7 each pick one step, and any other value runs the
     * default branch.
     */
    public final int caseIndex;
    public final WidgetGuideActivity activity;

    public GuideAnimationTask(WidgetGuideActivity activity, int i) {
        this.caseIndex = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        WidgetGuideActivity activity = this.activity;
        switch (this.caseIndex) {
            case 0:
                // Animates the colour from accentColor back to unsetValue with no follow-up. This
                // is the second half of the pulse started in case 5.
                activity.animateColor(activity.accentColor, activity.unsetValue, null);
                break;
            case 1:
                WidgetHelper widgetHelper = WidgetGuideActivity.companion;
                // Shrinks the tap indicator to 90% in 166 ms, then hands off to GuideEndAction
                // step 3.
                activity.getBinding().tapIndicator.animate()
                        .scaleX(0.9f)
                        .scaleY(0.9f)
                        .setDuration(166)
                        .setInterpolator(new LinearInterpolator())
                        .withEndAction(new GuideEndAction(activity, 3))
                        .start();
                break;
            case 2:
                WidgetHelper widgetHelper2 = WidgetGuideActivity.companion;
                activity.getBinding().tapIndicator.animate()
                        .alpha(0.0f)
                        .setDuration(415)
                        .setInterpolator(new LinearInterpolator())
                        .start();
                break;
            case 3:
                WidgetHelper widgetHelper3 = WidgetGuideActivity.companion;
                // Returns the first preview to full size over 332 ms, then hands off to
                // GuideEndAction step 1. Case 4 differs only in the view and the follow-up step.
                activity.getBinding().firstPreview.animate()
                        .scaleX(1.0f)
                        .scaleY(1.0f)
                        .setDuration(332)
                        .setInterpolator(new LinearInterpolator())
                        .withEndAction(new GuideEndAction(activity, 1))
                        .start();
                break;
            case 4:
                WidgetHelper widgetHelper4 = WidgetGuideActivity.companion;
                activity.getBinding().secondPreview.animate()
                        .scaleX(1.0f)
                        .scaleY(1.0f)
                        .setDuration(332)
                        .setInterpolator(new LinearInterpolator())
                        .withEndAction(new GuideEndAction(activity, 2))
                        .start();
                break;
            case 5:
                WidgetHelper widgetHelper5 = WidgetGuideActivity.companion;
                // Two animations start together: the target view shrinks to 95% over 166 ms and
                // then triggers GuideEndAction step 0, while the colour animates from unsetValue
                // to accentColor.
                activity.getBinding().targetView.animate()
                        .scaleX(0.95f)
                        .scaleY(0.95f)
                        .setDuration(166)
                        .setInterpolator(new LinearInterpolator())
                        .withEndAction(new GuideEndAction(activity, 0))
                        .start();
                // Because this case 0 instance is the colour callback, the colour goes back to
                // unsetValue once it reaches accentColor.
                GuideAnimationTask callback = new GuideAnimationTask(activity, 0);
                activity.animateColor(activity.unsetValue, activity.accentColor, callback);
                break;
            case 6:
                WidgetHelper widgetHelper6 = WidgetGuideActivity.companion;
                RollingNumberView rollingNumberView = activity.getBinding().rollingNumber;

                // A roll that is still running would compete with the new one over scrollFraction,
                // so it is cancelled first.
                ValueAnimator animator = rollingNumberView.animator;
                if (animator != null) {
                    animator.cancel();
                }

                // Set our targets and start the rolling animation
                rollingNumberView.updateDigits(16, 20);
                // Resetting the fraction to 0 makes the roll start from its beginning.
                // requestLayout and invalidate let the view remeasure and redraw for the new
                // digits.
                rollingNumberView.scrollFraction = 0f;
                rollingNumberView.requestLayout();
                rollingNumberView.invalidate();

                // The animator only produces progress from 0 to 1 over 750 ms, slowing near the
                // end. AnimatorUpdateDispatcher mode 3 passes each frame to the view.
                ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
                anim.setDuration(750);
                anim.setInterpolator(new DecelerateInterpolator());
                anim.addUpdateListener(new AnimatorUpdateDispatcher(rollingNumberView, 3));
                anim.start();

                // The animator is stored on the view so that the cancel above can reach it on the
                // next run.
                rollingNumberView.animator = anim;
                break;
            case 7:
                ArrayList<Animator> animators = activity.runningAnimators;
                final ValueAnimator clockAnimator = ValueAnimator.ofFloat(80f, 100f);
                clockAnimator.setDuration(750);
                clockAnimator.setInterpolator(new LinearInterpolator());
                clockAnimator.addUpdateListener(new GuideValueListener(activity, 2));
                clockAnimator.start();
                animators.add(clockAnimator);
                break;
            default:
                ArrayList<Animator> outAnimators = activity.runningAnimators;
                // The default branch starts two 332 ms linear animators one after the other: one
                // runs from 1 to 0 (listener mode 0) and one from 0 to 1 (listener mode 1). Their
                // values therefore roughly sum to 1, for example 0.25 and 0.75 a quarter of the
                // way in.
                final ValueAnimator glassOutAnimator = ValueAnimator.ofFloat(1f, 0f);
                glassOutAnimator.setDuration(332);
                glassOutAnimator.setInterpolator(new LinearInterpolator());
                glassOutAnimator.addUpdateListener(new GuideValueListener(activity, 0));
                glassOutAnimator.start();
                outAnimators.add(glassOutAnimator);

                ArrayList<Animator> inAnimators = activity.runningAnimators;
                final ValueAnimator glassInAnimator = ValueAnimator.ofFloat(0f, 1f);
                glassInAnimator.setDuration(332);
                glassInAnimator.setInterpolator(new LinearInterpolator());
                glassInAnimator.addUpdateListener(new GuideValueListener(activity, 1));
                glassInAnimator.start();
                inAnimators.add(glassInAnimator);
                break;
        }
        return unit;
    }
}

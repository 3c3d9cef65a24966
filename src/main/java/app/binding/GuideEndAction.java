package app.binding;

import android.view.animation.LinearInterpolator;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.widget.WidgetGuideActivity;

/**
 * Runs when one step of the widget guide's animation ends and starts the step after it:
 * the first icon has appeared (1) - the second appears; the second has appeared (2) - the finger
 * taps; the finger is down (3) - it lifts and the add icon is pressed; the add icon is down (0) -
 * it lifts, the number rolls, the ring fills, the icons swap and the finger fades.
 */
public final class GuideEndAction implements Runnable {
    public final WidgetGuideActivity activity;
    public final int step;

    public GuideEndAction(WidgetGuideActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public void run() {
        WidgetGuideActivity activity = this.activity;
        if (activity.isFinishing()) {
            return;
        }
        switch (this.step) {
            case 0:
                activity.getBinding().targetView.animate()
                        .scaleX(1.0f)
                        .scaleY(1.0f)
                        .setDuration(166)
                        .setInterpolator(new LinearInterpolator())
                        .start();
                new GuideAnimationTask(activity, 6).invoke();
                new GuideAnimationTask(activity, 7).invoke();
                new GuideAnimationTask(activity, 8).invoke();
                new GuideAnimationTask(activity, 2).invoke();
                break;
            case 1:
                new GuideAnimationTask(activity, 4).invoke();
                break;
            case 2:
                new GuideAnimationTask(activity, 1).invoke();
                break;
            default:
                activity.getBinding().tapIndicator.animate()
                        .scaleX(1.0f)
                        .scaleY(1.0f)
                        .setDuration(166)
                        .setInterpolator(new LinearInterpolator())
                        .start();
                new GuideAnimationTask(activity, 5).invoke();
                break;
        }
    }
}

package app.binding;

import android.animation.ValueAnimator;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.widget.WidgetGuideActivity;

/**
 * Follows one value animator of the widget guide: the pressed add icon fades out (0), the
 * highlight fades in (1), the progress ring fills (2).
 */
public final class GuideValueListener implements ValueAnimator.AnimatorUpdateListener {
    public final WidgetGuideActivity activity;
    public final int kind;

    public GuideValueListener(WidgetGuideActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        switch (this.kind) {
            case 0:
                activity.getBinding().targetView.setAlpha(value);
                break;
            case 1:
                activity.getBinding().highlightView.setAlpha(value);
                break;
            default:
                activity.getBinding().getProgressRing().setProgress(value);
                break;
        }
    }
}

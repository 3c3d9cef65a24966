// Stand-in for AnimatedProgressBar (com.anthonycr.progress), which is not served here; written from the app's calls.
// A thin bar that grows smoothly to the progress it is given (0-100) and fades out at 100.
package com.anthonycr.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AnimatedProgressBar extends View {
    private static final long ANIMATION_MS = 200;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;
    private float drawnFraction;
    private ValueAnimator animator;

    public AnimatedProgressBar(Context context) {
        this(context, null);
    }

    /**
     * Attributes set in XML, such as the bar's progress color, are not read in this stub, unlike
     * the library, which styles the bar from them. The bar keeps the fixed blue until
     * setProgressColor is called.
     */
    public AnimatedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF2196F3);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgressColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setProgress(int value) {
        int target = Math.max(0, Math.min(100, value));
        if (target < progress) {
            drawnFraction = 0f;
        }
        progress = target;
        if (animator != null) {
            animator.cancel();
        }
        setAlpha(1f);
        setVisibility(VISIBLE);
        animator = ValueAnimator.ofFloat(drawnFraction, target / 100f);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(a -> {
            drawnFraction = (Float) a.getAnimatedValue();
            invalidate();
        });
        if (target == 100) {
            animator.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator a) {
                    animate().alpha(0f).setDuration(ANIMATION_MS).withEndAction(() -> setVisibility(GONE));
                }
            });
        }
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth() * drawnFraction, getHeight(), paint);
    }
}

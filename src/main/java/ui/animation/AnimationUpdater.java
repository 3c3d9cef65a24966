/*
 * Applies each frame of a ValueAnimator to one kind of target, chosen by the kind given at
 * construction. The target is cast to the type that kind expects, so a mismatched pair throws
 * ClassCastException on the first frame. The animator's values must match too: kind 1 expects
 * Integer values and kinds 0 and 2 to 4 expect Float.
 */
package ui.animation;

import G5.f_2;
import G5.g_2;

import J5.m_2;

import android.animation.ValueAnimator;

import androidx.appcompat.widget.LottieView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class AnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimationUpdater(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        Object target = this.target;
        switch (kind) {
            // Kind 0 feeds the animated fraction into the layout's expansion.
            case 0:
                ((ExpandableLayout) target).setExpansion(((Float) animation.getAnimatedValue()).floatValue());
                return;
            // Kind 1 scrolls the tab strip horizontally to the animated x offset, keeping y at 0.
            case 1:
                ((TabLayout) target).scrollTo(((Integer) animation.getAnimatedValue()).intValue(), 0);
                return;
            // Kinds 2 and 3 pass the float on: to setAlpha on the target's c field, and to i on
            // its H0 field.
            case 2:
                ((m_2) target).c.setAlpha(((Float) animation.getAnimatedValue()).floatValue());
                return;
            case 3:
                ((TextInputLayout) target).H0.i(((Float) animation.getAnimatedValue()).floatValue());
                return;
            // Kind 4 writes the value into the drawable's state only when it differs, then sets
            // its e flag and invalidates it so it redraws; with no drawable the frame is ignored.
            case 4:
                float floatValue = ((Float) animation.getAnimatedValue()).floatValue();
                g_2 shapeDrawable = ((BottomSheetBehavior) target).i;
                if (shapeDrawable != null) {
                    f_2 drawableState = shapeDrawable.a;
                    if (drawableState.i != floatValue) {
                        drawableState.i = floatValue;
                        shapeDrawable.e = true;
                        shapeDrawable.invalidateSelf();
                        return;
                    }
                    return;
                }
                return;
            default:
                int lottieState = LottieView.b;
                ((LottieView) target).getClass();
                return;
        }
    }
}

/*
 * When a ripple animation ends, this resets the view's inner and outer progress to 0 and redraws
 * it. After 300 ms it starts both animators again, so the ripple keeps looping.
 */
package app.ripple.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import com.android.ratelib.StarRippleView

class RippleEndListener(
    val rippleView: StarRippleView,
    val innerAnimator: ValueAnimator,
    val outerAnimator: ValueAnimator
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        rippleView.innerProgress = 0f
        rippleView.outerProgress = 0f
        rippleView.invalidate()
        rippleView.postDelayed({
            innerAnimator.start()
            outerAnimator.start()
        }, 300L)
    }
}

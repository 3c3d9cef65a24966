/*
 * Feeds each frame's animated float into one of the ripple view's two progress fields, chosen by
 * mode. Modes 0 and 2 drive inner progress, while 1 and any other value drive outer progress.
 * Every branch then invalidates the view so it redraws with the new value. It also hands the
 * animator to the view's resetAnimation.
 */
package app.ripple.dialog

import android.animation.ValueAnimator
import com.android.ratelib.StarRippleView

class RippleUpdateListener(
    val rippleView: StarRippleView,
    val mode: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val view = rippleView
        when (mode) {
            0 -> {
                // animatedValue is cast to Float, so the animator must produce float values, for
                // example one built with ofFloat; an int animator would throw ClassCastException
                // here.
                view.innerProgress = animation.animatedValue as Float
                view.invalidate()
                view.resetAnimation(animation)
            }
            1 -> {
                view.outerProgress = animation.animatedValue as Float
                view.invalidate()
                view.resetAnimation(animation)
            }
            2 -> {
                view.innerProgress = animation.animatedValue as Float
                view.invalidate()
                view.resetAnimation(animation)
            }
            else -> {
                view.outerProgress = animation.animatedValue as Float
                view.invalidate()
                view.resetAnimation(animation)
            }
        }
    }
}

/*
 * Grows a view's height with the animator's fraction and makes the view visible (0 is
 * View.VISIBLE) on the first frame at or past 0.01. For example, a 150 px target at fraction 0.5
 * sets the height to 75 px.
 */
package app.ads4

import android.animation.ValueAnimator
import android.view.ViewGroup

class HeightAnimationListener(
    val targetView: ViewGroup,
    val targetHeightPx: Float,
    val adManager: BannerAdLoader
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedValue as Float
        if (targetView.visibility != 0 && fraction >= 0.01) {
            targetView.visibility = 0
        }
        val newHeight = (targetHeightPx * fraction).toInt()
        val layoutParams = targetView.layoutParams
        layoutParams.height = newHeight
        targetView.layoutParams = layoutParams
    }
}

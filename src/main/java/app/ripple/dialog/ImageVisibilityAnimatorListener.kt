/*
 * Runs when an animation ends and swaps between a static image and the dialog's Lottie view by
 * dialog.stage. Stage 0 shows the Lottie view. Any other stage shows imageRes in the image view.
 */
package app.ripple.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class ImageVisibilityAnimatorListener(
    private val dialog: StarRippleDialog,
    private val imageView: AppCompatImageView,
    private val imageRes: Int
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        if (dialog.stage == 0) {
            imageView.visibility = View.GONE
            dialog.lottieView?.visibility = View.VISIBLE
        } else {
            imageView.visibility = View.VISIBLE
            dialog.lottieView?.visibility = View.GONE
            imageView.setImageResource(imageRes)
            // Starting expandAnimator here chains the next animation to the end of this one.
            dialog.expandAnimator?.start()
        }
    }
}

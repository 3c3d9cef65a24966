/*
 * Drives one pulse dot of a StarRippleDialog from a float scale animation. The index chooses the
 * dot: 0, 1 and 2 map to pulseDot2, pulseDot3 and pulseDot4, and any other value maps to
 * pulseDot1. On every frame the dot is made visible if needed and scaled equally on both axes.
 * Once the value passes 1.35, the separately supplied animator is started, which lets one pulse
 * set off another. Each frame then hands the animation to dialog.pauseAndHidePulse.
 */
package app.ripple.dialog

import android.animation.ValueAnimator
import android.view.View

class ScaleAnimatorUpdateListener(
    private val dialog: StarRippleDialog,
    private val animator: ValueAnimator,
    private val index: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (index) {
            0 -> {
                if (dialog.pulseDot2?.visibility != View.VISIBLE) {
                    dialog.pulseDot2?.visibility = View.VISIBLE
                }
                // The cast requires a float-valued animator and throws for an int or object
                // animator.
                val value = animation.animatedValue as Float
                dialog.pulseDot2?.scaleX = value
                dialog.pulseDot2?.scaleY = value
                // This runs on every frame above the threshold, not only the first. For frames at
                // 1.2, 1.4 and 1.5, start() is called on the last two.
                if (value > 1.35f) animator.start()
                dialog.pauseAndHidePulse(animation)
            }
            1 -> {
                if (dialog.pulseDot3?.visibility != View.VISIBLE) {
                    dialog.pulseDot3?.visibility = View.VISIBLE
                }
                val value = animation.animatedValue as Float
                dialog.pulseDot3?.scaleX = value
                dialog.pulseDot3?.scaleY = value
                if (value > 1.35f) animator.start()
                dialog.pauseAndHidePulse(animation)
            }
            2 -> {
                if (dialog.pulseDot4?.visibility != View.VISIBLE) {
                    dialog.pulseDot4?.visibility = View.VISIBLE
                }
                val value = animation.animatedValue as Float
                dialog.pulseDot4?.scaleX = value
                dialog.pulseDot4?.scaleY = value
                if (value > 1.35f) animator.start()
                dialog.pauseAndHidePulse(animation)
            }
            else -> {
                // This branch covers index 3 and any other value, including negatives.
                if (dialog.pulseDot1?.visibility != View.VISIBLE) {
                    dialog.pulseDot1?.visibility = View.VISIBLE
                }
                val value = animation.animatedValue as Float
                dialog.pulseDot1?.scaleX = value
                dialog.pulseDot1?.scaleY = value
                if (value > 1.35f) animator.start()
                dialog.pauseAndHidePulse(animation)
            }
        }
    }
}

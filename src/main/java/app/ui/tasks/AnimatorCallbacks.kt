package app.ui.tasks

import android.animation.Animator

/**
 * Animator listener whose callbacks do nothing in every mode.
 */
class AnimatorCallbacks(val mode: Int) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        when (mode) {
            0 -> {
                // animation start — no-op
            }

            else -> {}
        }
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}

package app.reminder

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import brirora.waterreminder.watertrackerapp.drinkwater.ui.fragment.Guide5Fragment

/**
 * Chains the progress animations of the guide's goal page: when step 0, 1 or 2 of the step
 * animation ends the next step starts, and when the first half (4) of the progress animation
 * ends its second half starts. The last steps (3 and 5) end the chain; a cancelled animation
 * starts nothing.
 */
class AnimationStepListener(
    private val fragment: Guide5Fragment,
    private val step: Int
) : AnimatorListenerAdapter() {

    private var cancelled = false

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        if (cancelled || !fragment.isAdded || fragment.view == null) return
        when (step) {
            0, 1, 2 -> fragment.playStepAnimation()
            4 -> fragment.playProgressAnimation()
        }
    }
}

/*
 * Updates the guide fragment's percent label on each frame of an integer animation, placing the
 * percent sign before the number when LocaleUtils.isTargetLanguage is true and after it otherwise,
 * e.g. 45 becomes "%45" or "45%".
 */
package app.reminder

import android.animation.ValueAnimator
import app.helpers.AppHelpers as LocaleUtils
import brirora.waterreminder.watertrackerapp.drinkwater.ui.fragment.Guide5Fragment

class PercentUpdateListener(
    private val guideFragment: Guide5Fragment,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            0 -> {
                // Frames can arrive after the fragment detaches, so text is only set while it is
                // added and has a context.
                if (guideFragment.isAdded && guideFragment.context != null) {
                    if (LocaleUtils.isTargetLanguage(guideFragment.context!!)) {
                        // animatedValue must be an Int, so the animator has to be created from int
                        // values.
                        val percentText = "%${animator.animatedValue as Int}"
                        guideFragment.binding.percentText.text = percentText
                    } else {
                        val percentText = "${animator.animatedValue as Int}%"
                        guideFragment.binding.percentText.text = percentText
                    }
                }
            }

            else -> {
                if (guideFragment.isAdded && guideFragment.context != null) {
                    if (LocaleUtils.isTargetLanguage(guideFragment.context!!)) {
                        val percentText = "%${animator.animatedValue as Int}"
                        guideFragment.binding.percentText.text = percentText
                    } else {
                        val percentText = "${animator.animatedValue as Int}%"
                        guideFragment.binding.percentText.text = percentText
                    }
                }
            }
        }
    }
}

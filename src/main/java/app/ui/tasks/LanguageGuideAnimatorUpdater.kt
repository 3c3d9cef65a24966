/*
 * Scales a guide-language screen element uniformly while an animator runs: mode 0 drives
 * binding.languageIcon, and any other mode drives binding.logo.
 */
package app.ui.tasks

import android.animation.ValueAnimator
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.GuideLanguageActivity

/**
 * AnimatorUpdateListener that dispatches scale updates by mode.
 *
 * Modes:
 *   0 = scales binding.languageIcon
 *   else = scales binding.logo
 */
class LanguageGuideAnimatorUpdater(
    val activity: GuideLanguageActivity,
    val mode: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                val binding = activity.binding
                // The animated value must be a Float. It is read again for scaleY, which gives the
                // same number within one callback.
                val value = animation.animatedValue as Float
                binding.languageIcon.scaleX = value
                val binding2 = activity.binding
                val value2 = animation.animatedValue as Float
                binding2.languageIcon.scaleY = value2
            }
            else -> {
                // Both axes get one value, so the logo keeps its proportions.
                val value = animation.animatedValue as Float
                activity.binding.logo.scaleX = value
                activity.binding.logo.scaleY = value
            }
        }
    }
}

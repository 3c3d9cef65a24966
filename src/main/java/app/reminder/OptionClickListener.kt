/*
 * Handles taps on one of three guide answer options: the tapped option is highlighted, the other
 * two are reset, its index is stored in the owner's savedOption, and the hosting
 * NewUserGuideActivity is told to enable the next button for the owner's guide step. Mode selects
 * which option an instance stands for, and any mode other than 0 or 1 behaves as the third option.
 */
package app.reminder

import android.view.View
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.NewUserGuideActivity

/**
 * One instance is bound to one option, so the owner sets a separate listener on each option view,
 * each with its own mode.
 */
class OptionClickListener(private val owner: GuideOptionsFragment, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                owner.highlightOption(owner.binding.firstOptionBackground, owner.binding.firstOptionText)
                owner.resetOption(owner.binding.secondOptionBackground, owner.binding.secondOptionText)
                owner.resetOption(owner.binding.thirdOptionBackground, owner.binding.thirdOptionText)
                owner.savedOption = 0
                // The activity is null once the fragment is detached, so the next button is then
                // left alone; the cast throws if the host is any other activity type.
                if (owner.activity != null) {
                    (owner.activity as NewUserGuideActivity)
                        .updateNextButtonStyle(owner.guideStep, true)
                }
            }

            1 -> {
                owner.resetOption(owner.binding.firstOptionBackground, owner.binding.firstOptionText)
                owner.highlightOption(owner.binding.secondOptionBackground, owner.binding.secondOptionText)
                owner.resetOption(owner.binding.thirdOptionBackground, owner.binding.thirdOptionText)
                owner.savedOption = 1
                if (owner.activity != null) {
                    (owner.activity as NewUserGuideActivity)
                        .updateNextButtonStyle(owner.guideStep, true)
                }
            }
            else -> {
                owner.resetOption(owner.binding.firstOptionBackground, owner.binding.firstOptionText)
                owner.resetOption(owner.binding.secondOptionBackground, owner.binding.secondOptionText)
                owner.highlightOption(owner.binding.thirdOptionBackground, owner.binding.thirdOptionText)
                owner.savedOption = 2
                if (owner.activity != null) {
                    (owner.activity as NewUserGuideActivity)
                        .updateNextButtonStyle(owner.guideStep, true)
                }
            }
        }
    }
}

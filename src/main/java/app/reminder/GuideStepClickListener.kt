/*
 * Makes the guide page's four option rows act as one single-choice group. A click restyles all
 * four rows, highlighting the row that matches this listener's stepIndex and resetting the other
 * three. It then stores that index in the fragment's selectedStep and asks the hosting activity to
 * update its next button for the fragment's guidePage. Each branch repeats the same three steps in
 * that order, differing only in which row is highlighted and which index is recorded.
 */
package app.reminder

import android.view.View
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.NewUserGuideActivity

/**
 * 用户引导步骤点击监听器
 */
class GuideStepClickListener(
    private val fragment: UserGuideFragment2,
    private val stepIndex: Int
) : View.OnClickListener {

    /**
     * Every branch sets the style of all four rows, not just the old and new selection, so the
     * result never depends on which row was highlighted before the click.
     */
    override fun onClick(v: View?) {
        // 根据stepIndex重置所有步骤样式，并高亮当前点击的步骤
        when (stepIndex) {
            // Index 0 highlights the first row; the second, third and fourth rows get the default
            // style.
            0 -> {
                // 点击第一步
                fragment.applyHighlightStyle(
                    fragment.binding.firstOptionView,
                    fragment.binding.firstOptionTitle,
                    fragment.binding.firstOptionDesc
                )
                fragment.applyDefaultStyle(
                    fragment.binding.secondOptionView,
                    fragment.binding.secondOptionTitle,
                    fragment.binding.secondOptionDesc
                )
                fragment.applyDefaultStyle(
                    fragment.binding.thirdOptionView,
                    fragment.binding.thirdOptionTitle,
                    fragment.binding.thirdOptionDesc
                )
                fragment.applyDefaultStyle(
                    fragment.binding.fourthOptionView,
                    fragment.binding.fourthOptionTitle,
                    fragment.binding.fourthOptionDesc
                )
                // selectedStep holds the chosen row's index on the fragment, so the selection
                // stays readable after the click; it is written only after the rows are restyled.
                fragment.selectedStep = 0
                // activity is null while the fragment is detached, so the button update is skipped
                // then. When attached, the cast throws ClassCastException if the host is not a
                // NewUserGuideActivity. Every branch passes the same true flag.
                if (fragment.activity != null) {
                    (fragment.activity as NewUserGuideActivity).updateNextButtonStyle(
                        fragment.guidePage,
                        true
                    )
                }
            }

            // Index 1 highlights the second row and resets the other three.
            1 -> {
                // 点击第二步
                fragment.applyDefaultStyle(
                    fragment.binding.firstOptionView,
                    fragment.binding.firstOptionTitle,
                    fragment.binding.firstOptionDesc
                )
                fragment.applyHighlightStyle(
                    fragment.binding.secondOptionView,
                    fragment.binding.secondOptionTitle,
                    fragment.binding.secondOptionDesc
                )
                fragment.applyDefaultStyle(
                    fragment.binding.thirdOptionView,
                    fragment.binding.thirdOptionTitle,
                    fragment.binding.thirdOptionDesc
                )
                fragment.applyDefaultStyle(
                    fragment.binding.fourthOptionView,
                    fragment.binding.fourthOptionTitle,
                    fragment.binding.fourthOptionDesc
                )
                // The stored index always equals the highlighted row's position, counted from 0.
                fragment.selectedStep = 1
                if (fragment.activity != null) {
                    (fragment.activity as NewUserGuideActivity).updateNextButtonStyle(
                        fragment.guidePage,
                        true
                    )
                }
            }

            // Index 2 highlights the third row and resets the rest.
            2 -> {
                // 点击第三步
                fragment.applyDefaultStyle(
                    fragment.binding.firstOptionView,
                    fragment.binding.firstOptionTitle,
                    fragment.binding.firstOptionDesc
                )
                fragment.applyDefaultStyle(
                    fragment.binding.secondOptionView,
                    fragment.binding.secondOptionTitle,
                    fragment.binding.secondOptionDesc
                )
                fragment.applyHighlightStyle(
                    fragment.binding.thirdOptionView,
                    fragment.binding.thirdOptionTitle,
                    fragment.binding.thirdOptionDesc
                )
                fragment.applyDefaultStyle(
                    fragment.binding.fourthOptionView,
                    fragment.binding.fourthOptionTitle,
                    fragment.binding.fourthOptionDesc
                )
                // The button update below is identical to the one in the other branches.
                fragment.selectedStep = 2
                if (fragment.activity != null) {
                    (fragment.activity as NewUserGuideActivity).updateNextButtonStyle(
                        fragment.guidePage,
                        true
                    )
                }
            }

            else -> {
                // 点击第四步
                fragment.applyDefaultStyle(
                    fragment.binding.firstOptionView,
                    fragment.binding.firstOptionTitle,
                    fragment.binding.firstOptionDesc
                )
                // This fallback branch catches every stepIndex outside 0..2, so an index of 7 or
                // -1 still highlights the fourth row and records 3.
                fragment.applyDefaultStyle(
                    fragment.binding.secondOptionView,
                    fragment.binding.secondOptionTitle,
                    fragment.binding.secondOptionDesc
                )
                fragment.applyDefaultStyle(
                    fragment.binding.thirdOptionView,
                    fragment.binding.thirdOptionTitle,
                    fragment.binding.thirdOptionDesc
                )
                fragment.applyHighlightStyle(
                    fragment.binding.fourthOptionView,
                    fragment.binding.fourthOptionTitle,
                    fragment.binding.fourthOptionDesc
                )
                // Here selectedStep is fixed at 3 instead of copying stepIndex, so the stored
                // value stays within 0..3 for any index.
                fragment.selectedStep = 3
                if (fragment.activity != null) {
                    (fragment.activity as NewUserGuideActivity).updateNextButtonStyle(
                        fragment.guidePage,
                        true
                    )
                }
            }
        }
    }
}

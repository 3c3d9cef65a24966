/*
 * Advances the new-user guide one step by calling handleNextClick on the fragment's hosting
 * activity when the runnable executes.
 */
package app.reminder

import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.NewUserGuideActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.fragment.Guide5Fragment

class ShowGuideRunnable(
    private val guideFragment: Guide5Fragment,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // If the fragment is detached or hosted by another activity, the cast throws and
                // the exception is only printed, so the guide simply does not advance.
                try {
                    (guideFragment.activity as NewUserGuideActivity).handleNextClick()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                try {
                    (guideFragment.activity as NewUserGuideActivity).handleNextClick()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}

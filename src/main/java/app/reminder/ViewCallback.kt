/*
 * Handles a view callback for a UserGuideFragment based on key: keys 0 and 1 both set mode 2, and
 * any other key makes a NewUserGuideActivity host skip to its last step.
 */
package app.reminder

import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.NewUserGuideActivity

class ViewCallback(val fragment: UserGuideFragment, val key: Int) : (Any) -> Unit {

    override fun invoke(view: Any) {
        when (key) {
            0 -> {
                fragment.setMode(2)
            }
            1 -> {
                fragment.setMode(2)
            }
            else -> {
                val activity = fragment.activity
                if (activity != null && activity is NewUserGuideActivity) {
                    activity.skipToLastStep()
                }
            }
        }
    }
}

package listeners

import android.view.View
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.WaterSettingActivity

/**
 * The reset button of the water setting screen ([activity]): puts the amount back to the
 * smallest one. [kind] names the button.
 */
class ViewClickCallback(
    private val activity: WaterSettingActivity,
    private val kind: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.amountEdited = true
        activity.applyMinimumAmount()
    }
}

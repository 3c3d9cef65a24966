package compat

import android.view.View
import app.ui3.DrinkItemActions
import brirora.waterreminder.watertrackerapp.drinkwater.data.Drinks
import brirora.waterreminder.watertrackerapp.drinkwater.model.RecentType
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FullNotificationActivity

/**
 * A tap on a recent drink of the reminder screen ([activity]): the screen takes that drink and
 * its amount, and stops the timer that would close it on its own. [kind] names the screen.
 */
class CompatCallback(
    private val activity: FullNotificationActivity,
    private val kind: Int,
) : DrinkItemActions {

    override fun onRecentClick(recentType: RecentType, view: View) {
        activity.resetFocus()
    }

    override fun onDrinkClick(position: Int, drinks: Drinks, id: Long, view: View) {
        activity.closeTimer?.cancel()
        activity.closeTimer = null
        activity.drinkIndex = position
        activity.drinkAmount = id
        activity.drink = drinks
        activity.saveDrink()
    }
}

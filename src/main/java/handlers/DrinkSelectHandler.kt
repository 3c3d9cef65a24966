package handlers

import android.view.View
import app.ui3.DrinkItemActions
import brirora.waterreminder.watertrackerapp.drinkwater.data.Drinks
import brirora.waterreminder.watertrackerapp.drinkwater.model.RecentType
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.WaterSettingActivity

/**
 * A drink picked in the drink sheet of the water setting screen ([activity]): the screen takes
 * that drink, its cup and amount, closes the sheet and shows the choice. [kind] names the screen.
 */
class DrinkSelectHandler(
    private val activity: WaterSettingActivity,
    private val kind: Int,
) : DrinkItemActions {

    override fun onRecentClick(recentType: RecentType, view: View) {
        activity.clearInputFocus()
    }

    override fun onDrinkClick(position: Int, drinks: Drinks, id: Long, view: View) {
        activity.selectedIndex = position
        activity.cupSize = id
        activity.drinks = drinks
        activity.drinkEdited = true
        activity.panel?.dismiss()
        activity.panel = null
        activity.refreshCupViews()
    }
}

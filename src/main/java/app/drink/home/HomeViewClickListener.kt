package app.drink.home

import android.view.View
import drink.DrinkAction

// Taps on the home screen's cup (kind 0: drink the chosen cup) and on its water setting (kind 1).
class HomeViewClickListener(private val fragment: DrinkHomeFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> fragment.addDrink(DrinkAction.ADD, false)
            else -> fragment.openWaterSetting("")
        }
    }
}

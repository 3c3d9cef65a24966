package app.drink.home

import app.core.DrinkUnit
import app.reminder3.DrinkProgress
import app.water.AppPreferences

// Shows today's intake of [drink] on the home screen's wave, in the unit the user chose.
class WaterLevelUpdateTask(
    private val fragment: DrinkHomeFragment,
    private val drink: DrinkProgress,
) {
    suspend fun run() {
        val litres = drink.todayDrink / 1000.0
        val amount = when (AppPreferences.selectedTab) {
            DrinkUnit.L.value -> litres
            DrinkUnit.US_OZ.value -> litres * 33.8
            DrinkUnit.UK_OZ.value -> litres * 35.2
            else -> drink.todayDrink.toDouble()
        }
        AmountDisplayUpdate(fragment, amount).run()
    }
}

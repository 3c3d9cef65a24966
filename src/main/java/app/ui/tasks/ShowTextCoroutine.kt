/*
 * Passes text to openWaterSetting on the main activity's first fragment, which must be a
 * DrinkHomeFragment or the cast throws.
 */
package app.ui.tasks

import app.drink.home.DrinkHomeFragment
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity

class ShowTextCoroutine(
    private val activity: MainActivity,
    private val text: String
) {
    suspend fun run() {
        val fragment = activity.fragments[0]
        (fragment as DrinkHomeFragment).openWaterSetting(text)
    }
}

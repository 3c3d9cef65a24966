package state

import prefs.UserPrefs
import settings.WaterSettings

/** The drink choice that is kept between runs: the chosen cup's index, drink type and amount. */
object DrinkPrefs {
    /** The index of the cup chosen last. */
    @JvmStatic
    var lastIndex: Int
        get() = UserPrefs.lastSelectedIndex
        set(value) {
            UserPrefs.lastSelectedIndex = value
        }

    /** Keeps the drink type chosen last. */
    @JvmStatic
    fun setLastDrinkId(id: Int?) = WaterSettings.saveDrinkId(id)

    /** Keeps the amount (ml) chosen last. */
    @JvmStatic
    fun setLastAmount(amount: Long) = WaterSettings.saveCupSize(amount)
}

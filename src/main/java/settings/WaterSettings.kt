package settings

import app.water.AppPreferences
import app.water.WaterStore

/** The cup and drink chosen on the water setting screen, kept between visits. */
object WaterSettings {
    /** The index chosen during this run of the app (-1: none yet). */
    @JvmStatic
    var cachedIndex: Int = -1

    /** The index of the chosen cup: the one chosen in this run, else the stored one. */
    @JvmStatic
    fun getCurrentIndex(): Int = if (cachedIndex >= 0) cachedIndex else WaterStore.getSelectedUnit()

    /** Stores the chosen drink type. */
    @JvmStatic
    fun saveDrinkId(id: Int?) {
        if (id != null) AppPreferences.selectedType = id
    }

    /** Stores the chosen cup size (ml) where the water setting and the drink buttons read it. */
    @JvmStatic
    fun saveCupSize(size: Long) {
        WaterStore.setResetTime(size)
    }
}

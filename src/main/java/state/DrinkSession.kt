package state

import settings.WaterSettings

/** The drink choice of this run of the app, and when the user last picked a drink. */
object DrinkSession {
    /** The index of the cup chosen in this run (-1: none yet). */
    @JvmStatic
    var selectedIndex: Int
        get() = WaterSettings.cachedIndex
        set(value) {
            WaterSettings.cachedIndex = value
        }

    /** When the user last picked a drink in this run (0: not yet), in milliseconds. */
    @JvmStatic
    var lastInteractionTime: Long = 0L
        private set

    /** Records that the user just picked a drink. */
    @JvmStatic
    fun markInteraction() {
        lastInteractionTime = System.currentTimeMillis()
    }
}

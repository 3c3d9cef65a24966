package app.reminder3

import brirora.waterreminder.watertrackerapp.drinkwater.model.RecentType

data class DrinkProgress(
    @JvmField val drinkTarget: Long,
    @JvmField val todayDrink: Long,
    val cupSizeMl: Int,
    val records: List<RecentType>,
) {
    /** For the Java callers that read the fields through getters. */
    fun getTodayDrink(): Long = todayDrink

    fun getDrinkTarget(): Long = drinkTarget
}

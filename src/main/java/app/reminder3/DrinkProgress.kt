package app.reminder3

import brirora.waterreminder.watertrackerapp.drinkwater.model.RecentType

data class DrinkProgress(
    @JvmField val drinkTarget: Long,
    @JvmField val todayDrink: Long,
    val cupSizeMl: Int,
    val records: List<RecentType>,
)

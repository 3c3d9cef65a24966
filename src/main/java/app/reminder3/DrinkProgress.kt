package app.reminder3

import brirora.waterreminder.watertrackerapp.drinkwater.model.RecentType

data class DrinkProgress(
    val drinkTarget: Long,
    val todayDrink: Long,
    val cupSizeMl: Int,
    val records: List<RecentType>,
)

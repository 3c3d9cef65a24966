package app.reminder3

import app.water.DrinkFlags

data class DrinkProgress(
    val drinkTarget: Long,
    val todayDrink: Long,
    val cupSizeMl: Int,
    val records: List<DrinkFlags>,
)

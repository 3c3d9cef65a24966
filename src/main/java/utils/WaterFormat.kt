package utils

import app.core.WaterUtils
import brirora.waterreminder.watertrackerapp.drinkwater.data.Drinks
import kotlin.math.roundToLong

/** Amounts of the water setting screen in the user's unit. */
object WaterFormat {
    /** [volumeInMl] in the chosen unit, without the unit name. */
    @JvmStatic
    fun formatAmount(volumeInMl: Long): String = WaterUtils.formatAmount(volumeInMl)

    /** The name of the chosen unit. */
    @JvmStatic
    fun unitLabel(): String = WaterUtils.unitLabel()

    /** The water that [amountInMl] of [drink] brings (its water share), with the unit. */
    @JvmStatic
    fun hydrationText(amountInMl: Long, drink: Drinks): String {
        val water = (amountInMl * drink.waterPercent / 100f).roundToLong()
        return WaterUtils.formatAmount(water, true)
    }
}

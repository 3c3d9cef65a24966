package brirora.waterreminder.watertrackerapp.drinkwater.utils

import app.water.WaterHelper
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterData
import java.util.Locale
import kotlin.math.roundToLong

/** Water amounts (kept in ml) shown in the unit the user chose. */
object CapacityUtils {

    /** The volume units, by the index the settings store. */
    enum class CapacityType(val index: Int, val mlPerUnit: Double) {
        ML(0, 1.0),
        L(1, 1000.0),
        US_OZ(2, 29.5735),
        UK_OZ(3, 28.4131);

        companion object {
            @JvmStatic
            fun of(index: Int): CapacityType = values().firstOrNull { it.index == index } ?: ML
        }
    }

    private fun currentType(): CapacityType = CapacityType.of(WaterData.getUnitType())

    /** [ml] in the current unit, as text: whole numbers for ml and ounces, two decimals for litres. */
    @JvmStatic
    fun formatAmount(ml: Long, type: CapacityType = currentType()): String {
        val value = ml / type.mlPerUnit
        return when (type) {
            CapacityType.L -> String.format(Locale.getDefault(), "%.2f", value)
            else -> value.roundToLong().toString()
        }
    }

    @JvmStatic
    fun formatCapacity(ml: Long, withUnit: Boolean): String {
        val type = currentType()
        val text = formatAmount(ml, type)
        return if (withUnit) text + " " + WaterHelper.unitNames(false)[type.index] else text
    }

    @JvmStatic
    fun formatCapacity(ml: Int, withUnit: Boolean): String = formatCapacity(ml.toLong(), withUnit)

    /** Today's intake, without the unit. */
    @JvmStatic
    fun formatIntake(ml: Long): String = formatCapacity(ml, false)

    /** The total (e.g. the daily goal) after a slash, with the unit when [withUnit] is true. */
    @JvmStatic
    fun formatTotal(ml: Long, withUnit: Boolean): String = "/" + formatCapacity(ml, withUnit)
}

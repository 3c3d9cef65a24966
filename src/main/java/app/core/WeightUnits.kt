package app.core

import strings.StringDecoder
import kotlin.math.roundToInt

/** The units a body weight is shown in: 0 kilograms, 1 pounds (the order of the unit picker). */
object WeightUnits {
    const val KG = 0
    const val LBS = 1
    private const val KG_PER_LB = 0.45359237

    /** Whether [unit] is kilograms. */
    @JvmStatic
    fun isKg(unit: Int): Boolean = unit == KG

    /** A weight kept in pounds, in [unit]. */
    @JvmStatic
    fun fromLbs(weightLbs: Double, unit: Int): Double = if (isKg(unit)) weightLbs * KG_PER_LB else weightLbs

    /** The whole-number label of [weight] as the weight picker lists it. */
    @JvmStatic
    fun pickerLabel(weight: Double): String = weight.roundToInt().toString()

    /** The short name of [unit]. */
    @JvmStatic
    fun unitLabel(unit: Int): String {
        val labels = StringDecoder.buildDecimalLabels()
        return labels[unit.coerceIn(0, labels.size - 1)]
    }
}

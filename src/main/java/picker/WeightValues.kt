package picker

import format.WeightFormatter

/** The values of the weight picker. */
object WeightValues {
    private const val LB_PER_KG = 2.2046226218487757

    /**
     * The weights from minKg to maxKg in tenths, in kg or (isKg false) in lb, as the picker shows
     * them (see [WeightFormatter]).
     */
    @JvmStatic
    fun buildDisplayValues(minKg: Int, maxKg: Int, isKg: Boolean): Array<String> {
        val factor = if (isKg) 1.0 else LB_PER_KG
        val first = Math.round(minKg * factor * 10).toInt()
        val last = Math.round(maxKg * factor * 10).toInt()
        return Array(last - first + 1) { WeightFormatter.format((first + it) / 10.0) }
    }
}

package profile

import weight.WeightPrefs

/** The body data the user gave (weight and its unit). */
object BodyProfile {
    /** The last weight entered, in pounds; 0 while none was entered. */
    @JvmStatic
    fun getWeight(): Double = WeightPrefs.getLastInputWeight().toDouble()

    /** The weight unit chosen: 0 kilograms, 1 pounds. */
    @JvmStatic
    fun getUnit(): Int = WeightPrefs.weightUnitValue
}

package utils

import app.core.DrinkUnit

/** The volume units the water setting screen names by key. */
enum class VolumeUnit(val unit: DrinkUnit) {
    ML(DrinkUnit.ML),
    L(DrinkUnit.L),
    US_OZ(DrinkUnit.US_OZ),
    UK_OZ(DrinkUnit.UK_OZ);

    /** The key the unit is stored and passed under. */
    val key: String
        get() = name.lowercase()

    companion object {
        /** The unit used until the user picks one. */
        @JvmField
        val DEFAULT = ML
    }
}

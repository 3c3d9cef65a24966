/*
 * Lists the four water units with the number stored for each. code, id, index, type and id() all
 * return that same number, and the companion fields are extra names for the four entries.
 */
package app.core

// The water units a user can pick; [value] is the number stored as the selected unit.
enum class DrinkUnit(@JvmField val value: Int) {
    ML(0),
    L(1),
    US_OZ(2),
    UK_OZ(3);

    val code: Int get() = value
    val id: Int get() = value
    val index: Int get() = value
    val type: Int get() = value

    fun id(): Int = value

    /**
     * Some aliases point to an entry other than their name suggests, such as OUNCE and FL_OZ to L
     * and CUP to US_OZ.
     */
    companion object {
        @JvmField val DEFAULT = ML
        @JvmField val MILLILITER = ML
        @JvmField val METRIC = ML
        @JvmField val LITRE = ML
        @JvmField val FOURTH = ML
        @JvmField val LITER = L
        @JvmField val OUNCE = L
        @JvmField val FIRST = L
        @JvmField val FIFTH = L
        @JvmField val FL_OZ = L
        @JvmField val OZ_US = US_OZ
        @JvmField val CUP = US_OZ
        @JvmField val SECOND = US_OZ
        @JvmField val OZ_UK = UK_OZ
        @JvmField val BOTTLE = UK_OZ
        @JvmField val THIRD = UK_OZ
        @JvmField val CUSTOM = UK_OZ
        @JvmField val NOSHOW = UK_OZ
    }
}

package app.core

import java.math.BigDecimal
import java.math.RoundingMode

object NumberUtils {
    /** Rounds [value] half up to [decimals] places. */
    @JvmStatic
    fun round(value: Float, decimals: Int): Float {
        if (value.isNaN() || value.isInfinite()) return value
        return BigDecimal(value.toString()).setScale(decimals, RoundingMode.HALF_UP).toFloat()
    }

    /** Rounds [value] half up to [decimals] places. */
    @JvmStatic
    fun round(value: Double, decimals: Int): Double {
        if (value.isNaN() || value.isInfinite()) return value
        return BigDecimal(value.toString()).setScale(decimals, RoundingMode.HALF_UP).toDouble()
    }
}

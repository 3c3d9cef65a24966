package app.util4

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The device id of the app, and the parts of a body weight that the weight pickers show: the whole
 * number and the tenths (".5"), in the unit shown (1 = kg, else lb).
 */
object AppIdProvider {
    private const val LB_PER_KG = 2.2046226218487757

    /** The Android id of this device for this app, "" where there is none. */
    @JvmStatic
    @SuppressLint("HardwareIds")
    fun getAppDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    private fun tenths(weight: Double): BigDecimal = BigDecimal(weight).setScale(1, RoundingMode.HALF_UP)

    /** "70" for 70.46. */
    @JvmStatic
    fun integerPart(weight: Double): String = tenths(weight).toBigInteger().toString()

    /** ".5" for 70.46. */
    @JvmStatic
    fun decimalPart(weight: Double): String {
        val text = tenths(weight).toPlainString()
        return text.substring(text.indexOf('.'))
    }

    /** Whether weights are shown in kg (unit 1) rather than lb. */
    @JvmStatic
    fun isKg(unit: Int): Boolean = unit == 1

    /** A weight stored in lb, in the unit shown, to a tenth. */
    @JvmStatic
    fun displayWeight(weightLb: Double, unit: Int): Double =
        tenths(if (isKg(unit)) weightLb / LB_PER_KG else weightLb).toDouble()

    /** The smallest weight of range (given in kg) in the unit shown. */
    @JvmStatic
    fun minWeight(range: IntRange, unit: Int): Double =
        if (unit == 1) range.first.toDouble() else range.first * LB_PER_KG

    /** The largest weight of range (given in kg) in the unit shown. */
    @JvmStatic
    fun maxWeight(range: IntRange, unit: Int): Double =
        if (unit == 1) range.last.toDouble() else range.last * LB_PER_KG
}

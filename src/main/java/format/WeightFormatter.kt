package format

import java.util.Locale

/** Shows a weight with one decimal, as the weight picker lists it ("70.5"). */
object WeightFormatter {
    @JvmStatic
    fun format(weight: Double): String = String.format(Locale.ROOT, "%.1f", weight)
}

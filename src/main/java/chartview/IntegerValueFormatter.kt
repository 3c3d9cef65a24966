package chartview

import com.github.mikephil.charting.formatter.ValueFormatter
import kotlin.math.roundToInt

/** Shows chart values as whole numbers. */
class IntegerValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = value.roundToInt().toString()
}

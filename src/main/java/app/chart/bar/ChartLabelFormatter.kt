/*
 * Turns chart axis values into label strings, with mode choosing how the formatter object is read:
 * as a day record chart, a stacked bar data set, a year bar chart, or a DecimalFormat for any
 * other mode. The two-argument constructor stores the object and mode as given, and the
 * decimal-places constructor sets mode 3 and builds a grouped number format. The object must match
 * the mode, or the cast in its branch throws ClassCastException.
 */
package app.chart.bar

import android.content.Context
import com.github.mikephil.charting.formatter.ValueFormatter as Formatter
import java.text.DecimalFormat
import brirora.waterreminder.watertrackerapp.drinkwater.ui.chart.DayWaterRecordChart
import brirora.waterreminder.watertrackerapp.drinkwater.ui.chart.YearBarChartView

class ChartLabelFormatter : Formatter {
    val mode: Int
    /**
     * Typed Any because its real type depends on mode, and each branch casts it.
     */
    var formatter: Any? = null

    constructor(formatter: Any?, mode: Int) : super() {
        this.mode = mode
        this.formatter = formatter
    }

    constructor(decimalPlaces: Int) : super() {
        mode = 3
        setDecimalPlaces(decimalPlaces)
    }

    // The mode picks the chart whose axis label is built; mode 3 formats plain numbers.
    override fun getFormattedValue(value: Float): String {
        when (mode) {
            0 -> {
                val chart = formatter as DayWaterRecordChart
                val valueInt = value.toInt()
                try {
                    // Only indices 1, 5, 9 and so on that fall inside labels get text: the label
                    // parsed as an int plus the chart's dailyGoal, wrapped past 24, so label "20"
                    // with dailyGoal 6 gives 26, shown as "2". A non-numeric label yields "".
                    if (valueInt % 4 == 1 && value < chart.labels.size) {
                        val i = chart.labels[valueInt].toInt() + chart.dailyGoal
                        return if (i > 24) (i - 24).toString() else i.toString()
                    }

                    return ""
                } catch (e: NumberFormatException) {
                    return ""
                }
            }

            1 -> {
                val valueIntX = value.toInt()
                return when {
                    // Labels every fifth bar and the last bar, shown 1-based: with 12 values,
                    // indices 0, 5, 10 and 11 show 1, 6, 11 and 12.
                    valueIntX % 5 == 0 -> (valueIntX + 1).toString()
                    valueIntX == (formatter as StackedBarDataSet).values.size - 1 -> (valueIntX + 1).toString()
                    else -> ""
                }
            }

            2 -> {
                val valueIntY = value.toInt()
                return if (valueIntY % 3 == 0 && valueIntY < 12 && valueIntY != 12) {
                    // Indices 0, 3, 6 and 9 index into a string array resource read from the
                    // view's context; every other index gets "".
                    val context: Context = (formatter as YearBarChartView).context
                    val label: String = context.resources.getStringArray(2130903046)[valueIntY]
                    label
                } else {
                    ""
                }
            }

            else -> return (formatter as DecimalFormat).format(value.toDouble())
        }
    }

    /**
     * Builds the pattern ###,###,###,##0, then a dot and one 0 per place: 2 gives
     * ###,###,###,##0.00, and 0 gives no fraction part.
     */
    fun setDecimalPlaces(decimalPlaces: Int) {
        val buffer = java.lang.StringBuffer()
        for (i in 0 until decimalPlaces) {
            if (i == 0) {
                buffer.append(".")
            }

            buffer.append("0")
        }

        val formatString = "###,###,###,##0$buffer"
        this.formatter = DecimalFormat(formatString)
    }
}

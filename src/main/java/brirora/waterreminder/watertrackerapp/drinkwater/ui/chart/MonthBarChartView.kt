/*
 * Shows a month of daily water totals as a bar chart, together with a days-met text and a circular
 * progress view. The constructor reads optional bar and highlight colors from XML attributes,
 * styles the BarChart, installs the custom renderer and marker, and draws 31 empty bars with
 * today's bar highlighted. updateData derives the total, the average, the highest day and the
 * count of days at goal from the values, updates the text and progress, and then hands a gradient
 * data set to setChartData and the goal to setCharAverageLine. setChartData always places a
 * zero-valued, non-highlightable set of 31 bars first and the supplied set second, so data set
 * index 1 refers to the real data.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.chart

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.binding2.ChartProgressBinding
import app.chart.bar.ChartLabelFormatter
import app.chart.bar.ChartMarkerView
import app.chart.bar.ChartValueFormatter
import app.chart.bar.BarChartRenderer as MonthBarRenderer
import app.chart.bar.StackedBarDataSet
import app.text.StringCodec
import app.dimens.dpToPx
import app.water.WaterStore
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.CircularProgressView

class MonthBarChartView(
    context: Context, attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet) {
    private val binding: ChartProgressBinding
    /**
     * Defaults come from parsed color strings, and styled attributes can replace them in the
     * constructor.
     */
    private var barColor: Int
    private var highlightColor: Int
    private val axisColor: Int
    private val labelColor: Int
    /**
     * Last value given to setCharAverageLine; 0 means no limit line is drawn.
     */
    var targetValue = DEFAULT_VALUE.toFloat()
    var render: MonthBarRenderer? = null
    /**
     * Sum of the latest updateData values; setChartData checks it to choose the marker and the top
     * offset.
     */
    var totalValue = DEFAULT_VALUE.toFloat()
    /**
     * Total divided by the number of days with a positive value; with no such day the float
     * division gives NaN.
     */
    var averageValue = DEFAULT_VALUE.toFloat()
    var onValueSelectedListener: OnChartValueSelectedListener? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        // Inflated with this view as parent, so the binding's views are already attached.
        binding = ChartProgressBinding.inflate(LayoutInflater.from(getContext()), this)

        StringCodec.decode("", "")
        barColor = Color.parseColor(StringCodec.decode("", ""))
        highlightColor = Color.parseColor(StringCodec.decode("", ""))
        axisColor = ContextCompat.getColor(getContext(), R.color.colorAxis)
        labelColor = ContextCompat.getColor(getContext(), R.color.colorDivider)

        if (attributeSet != null) {
            val array = getContext().obtainStyledAttributes(attributeSet, R.styleable.MonthBarChartView)
            val indexCount = array.indexCount
            // Only styleable indexes 1 and 2 are read, replacing the bar and highlight colors; any
            // other attribute that is set is ignored.
            for (position in 0 until indexCount) {
                val index = array.getIndex(position)
                when (index) {
                    1 -> barColor = array.getColor(index, barColor)
                    2 -> highlightColor = array.getColor(index, highlightColor)
                }
            }
            array.recycle()
        }

        val chart = binding.chart as BarChart
        // Forwards through the nullable field, so callers can set or swap onValueSelectedListener
        // at any time after construction.
        chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                onValueSelectedListener?.onValueSelected(e, h)
            }

            override fun onNothingSelected() {
                onValueSelectedListener?.onNothingSelected()
            }
        })
        chart.setPinchZoom(false)
        chart.setScaleEnabled(false)
        chart.description = null
        chart.legend.isEnabled = false
        val rendererContext = getContext()
        val barChartRenderer = MonthBarRenderer(chart, chart.animator, chart.viewPortHandler)
        barChartRenderer.radius = 0f
        barChartRenderer.context = rendererContext
        render = barChartRenderer
        chart.renderer = barChartRenderer
        chart.setDrawValueAboveBar(true)
        chart.isHighlightPerDragEnabled = false
        // At most 31 x units are visible, matching the 31 bar slots.
        chart.setVisibleXRangeMaximum(31f)
        chart.setMarker(
            ChartMarkerView(
                getContext(), StringCodec.decode("", "")
            )
        )
        chart.axisLeft.valueFormatter = ChartValueFormatter(this, 1)
        chart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            setDrawLabels(false)
        }
        chart.axisRight.isEnabled = false
        chart.axisLeft.apply {
            isEnabled = true
            setDrawAxisLine(false)
            setDrawGridLines(true)
            gridColor = axisColor
            gridLineWidth = 1f
            setDrawLabels(true)
            setLabelCount(5, true)
            setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            axisMinimum = 0f
            typeface = ResourcesCompat.getFont(getContext(), R.font.gotham_rounded_medium)
            textColor = labelColor
            textSize = 10f
        }

        // Today's day of month serves as both stack bounds and the highlight of the initial empty
        // data set.
        val value = System.currentTimeMillis().getDayOfMonth()
        val data = ArrayList<BarEntry>()
        var i = 1
        while (i < 32) {
            data.add(BarEntry(i.toFloat(), 0f))
            i++
        }

        val dataSet = StackedBarDataSet(data).apply {
            stackMin = value
            stackMax = value
            highlightValue = value
        }
        chart.axisLeft.spaceTop = 1f
        setChartData(dataSet)

        setCharAverageLine(0f)

        // Highlights today's x in data set 0.
        chart.highlightValue(value, DEFAULT_VALUE)
    }

    /**
     * Installs a new data set, preceded by a zero placeholder set, and adjusts the chart offsets.
     */
    private fun setChartData(chartData: StackedBarDataSet) {
        val chart = binding.chart as BarChart
        val extraHeight: Float
        // With a positive total, a fresh marker bound to the chart replaces the old one and 15
        // units of top space are added; otherwise the existing marker stays and no top space is
        // added.
        if (totalValue > 0f) {
            val marker = ChartMarkerView(getContext(), StringCodec.decode("", ""))
            marker.chartView = chart
            chart.setMarker(marker)
            extraHeight = 15f
        } else {
            extraHeight = 0f
        }
        var extraBottom = getContext().dpToPx(61.0f) / getContext().getDisplayMetrics().density
        // Extra bottom space on one specific 2200x2354 screen
        if (getContext().getDisplayMetrics().widthPixels == 2200 &&
            getContext().getDisplayMetrics().heightPixels == 2354
        ) {
            extraBottom += getContext().dpToPx(21f) / getContext().getDisplayMetrics().density
        }
        chart.setExtraLeftOffset(0f)
        chart.setExtraTopOffset(extraHeight)
        chart.setExtraRightOffset(0f)
        chart.setExtraBottomOffset(extraBottom)

        chartData.setDrawIcons(false)
        chartData.isHighlightEnabled = true
        chartData.valueFormatter = ChartLabelFormatter(chartData, 1)

        val dataSets = ArrayList<IBarDataSet>()
        val nothingEntries = ArrayList<BarEntry>()
        var i = 1
        while (i < 32) {
            nothingEntries.add(BarEntry(i.toFloat(), 0.0f))
            i++
        }
        // The placeholder comes first, so the supplied set is data set 1; both sets cover x 1 to
        // 31.
        val nothingData = StackedBarDataSet(nothingEntries, 0)
        nothingData.isHighlightEnabled = false
        dataSets.add(nothingData)

        dataSets.add(chartData)
        val barData = BarData(dataSets).apply {
            // Bars take 0.3 of an x unit, and notifyDataChanged recalculates the bounds before the
            // data is set.
            barWidth = 0.3f
            notifyDataChanged()
        }

        chart.setData(barData)
    }

    /**
     * Every value must be non-null, because of the !! below; each value becomes the bar at x index
     * + 1.
     */
    fun updateData(yVals: List<Number?>, highlightValue: Float, averageIndex: Float) {
        val yAxisLabels = ArrayList<BarEntry>()
        val dailyGoal = WaterStore.getGoal().toLong()
        val entryCount = yVals.size

        var accumulatedValue = 0f
        var maxEntryValue = 0f
        var maxValueIndex = 0f
        var nonEmptyDataDays = 0
        var daysAboveGoalCount = 0

        for (index in 0 until entryCount) {
            // Fractions are dropped by toLong, so 1999.9 counts as 1999.
            val barEntryValue = yVals[index]!!.toLong().toFloat()
            accumulatedValue += barEntryValue
            yAxisLabels.add(BarEntry((index + 1).toFloat(), barEntryValue))
            // The strict comparison keeps the first of equal maxima, and maxValueIndex stays 0
            // when no value is positive.
            if (barEntryValue > maxEntryValue) {
                maxEntryValue = barEntryValue
                maxValueIndex = (index + 1).toFloat()
            }

            if (barEntryValue > 0f) {
                nonEmptyDataDays++
            }
            // Worked example: with a goal of 2000 and values [2500, 0, 1800, 2000], the total is
            // 6300, nonEmptyDataDays is 3, the days-at-goal count is 2, the label is "2/3", the
            // average is 2100 and the progress is 66.
            if (barEntryValue >= dailyGoal.toFloat()) {
                daysAboveGoalCount++
            }
        }

        totalValue = accumulatedValue
        averageValue = accumulatedValue / nonEmptyDataDays.toFloat()

        val daysLabel = "$daysAboveGoalCount/$nonEmptyDataDays"
        // The singular string is chosen only when exactly one day met the goal.
        val textResId = if (daysAboveGoalCount == 1) R.string.day_meet else R.string.days_meet

        (binding.daysText as TextView).text = Html.fromHtml(
            getContext().resources.getString(
                textResId, daysLabel
            ), Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING
        )

        (binding.progressView as CircularProgressView).setProgress(
            (daysAboveGoalCount / nonEmptyDataDays.toFloat() * 100).toInt()
        )

        val smoothGradient = StackedBarDataSet(yAxisLabels).apply {
            stackMin = 1.0f
            stackMax = averageIndex
            this.highlightValue = highlightValue
            setGradientColor(barColor, this@MonthBarChartView.highlightColor)
        }

        val userDailyGoalInML = WaterStore.getGoal().toFloat()

        val chart = binding.chart as BarChart
        val axisLeft = chart.axisLeft
        // The x axis ends at the number of values, for example 30 for a 30-day month.
        chart.xAxis.axisMaximum = yAxisLabels.size.toFloat()
        // This uses the same 80% headroom as the day chart: a goal of 2000 and a maximum of 2500
        // give an axis top of 3125.
        axisLeft.axisMaximum =
            (if (maxEntryValue < userDailyGoalInML) userDailyGoalInML else maxEntryValue) / 0.8f
        setChartData(smoothGradient)
        setCharAverageLine(userDailyGoalInML)
        // The caller's x is highlighted when positive; otherwise the highest day is, both in data
        // set 1, the real data.
        if (highlightValue > 0f) {
            chart.highlightValue(highlightValue, 1)
        } else {
            chart.highlightValue(maxValueIndex, 1)
        }
        chart.invalidate()
    }

    /**
     * Always removes existing limit lines first; a value of 0 leaves none, and any other value
     * adds one dashed 2 dp line drawn behind the bars.
     */
    fun setCharAverageLine(value: Float) {
        targetValue = value

        val chart = binding.chart as BarChart
        chart.axisLeft.limitLines.clear()
        if (value == 0.0f) {
            return
        }
        chart.axisLeft.setDrawLimitLinesBehindData(true)
        chart.axisLeft.addLimitLine(
            LimitLine(value).apply {
                disableDashedLine()
                lineColor = ContextCompat.getColor(getContext(), R.color.dark_grey)
                lineWidth = 1f
                enableDashedLine(
                    getContext().dpToPx(2f), getContext().dpToPx(2f), 0f
                )
            })
    }
}

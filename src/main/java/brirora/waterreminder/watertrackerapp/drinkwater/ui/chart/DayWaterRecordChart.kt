/*
 * Draws one day of water intake as a line chart inside a FrameLayout. The constructor inflates the
 * layout, finds its LineChart, installs custom renderers, formatters and a marker, and styles both
 * axes, then calls updateChart with the current time and an empty list. Each updateChart call
 * rebuilds the hour labels, a transparent placeholder line that spans the whole x range, and the
 * visible filled line drawn from the positive amounts. It then scales the y axis to at least the
 * goal and highlights the last point when the day shown is today. setData converts a List<Long>
 * into the ArrayList<Number> that updateChart takes.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.chart

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.binding2.CardBinding
import app.chart.bar.AxisLabelsRenderer
import app.chart.bar.ChartLabelFormatter
import app.chart.bar.ChartMarkerView
import app.chart.bar.ChartValueFormatter
import app.chart.bar.LineChartRenderer as DayLineChartRenderer
import app.chart.bar.AxisRenderer as DayXAxisRenderer
import app.text.StringCodec
import app.dimens.dpToPx
import app.water.WaterStore
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import language.Languages
import java.text.DateFormat
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Calendar
import brirora.waterreminder.watertrackerapp.drinkwater.R

class DayWaterRecordChart(
    context: Context, attr: AttributeSet?
) : FrameLayout(context, attr, 0) {
    private val binding: CardBinding
    private val xAxisRenderer: DayXAxisRenderer
    /**
     * Reassigned on every updateChart call, and the constructor makes one such call, so it is
     * initialized before construction ends; it holds one text per hour slot plus one padding label
     * at each end.
     */
    lateinit var labels: ArrayList<String>
    /**
     * Bounds of the day on display, taken from the time passed to updateChart through
     * getStartOfDay and getEndOfDay.
     */
    var startMillis: Long = 0
    var endMillis: Long = 0
    /**
     * Only ever raised, to the largest positive amount seen, and never reset by updateChart, so it
     * keeps the maximum across all updates of this view.
     */
    var maxValue = DEFAULT_VALUE.toDouble()
    /**
     * Set only when the final list entry is positive; otherwise the value from an earlier update,
     * or 0, remains and is used for the today highlight.
     */
    var lastIndex = DEFAULT_VALUE.toFloat()
    /**
     * Reset to 0 by each update, then summed over every list value, including zero and negative
     * ones.
     */
    var totalAmount = DEFAULT_VALUE.toFloat()
    /**
     * Replaced only when WaterStore.dayStart contains the decoded separator; otherwise the
     * previous goal stays.
     */
    var dailyGoal = DEFAULT_VALUE
    /**
     * -1 means no positive amount was found; otherwise this is the x position of the first
     * positive entry.
     */
    var firstIndex = -1
    /**
     * updateChart replaces this Double.MAX_VALUE sentinel with 0, and nothing else assigns it.
     */
    var minValue = Double.MAX_VALUE

    init {
        StringCodec.decode("", "")
        // Inflated without attaching and then added explicitly, so root is the layout's own top
        // view, which is cast to FrameLayout below.
        val root = LayoutInflater.from(context).inflate(R.layout.delegated_progress, this, false)
        addView(root)

        // Fails at once with a NullPointerException that names the id when the layout has no
        // LineChart under R.id.content.
        val chart = findDescendantById(R.id.content, root) as LineChart?
            ?: throw NullPointerException(
                StringCodec.decode("", "") + root.resources.getResourceName(R.id.content)
            )
        binding = CardBinding(4, chart, root as FrameLayout)

        StringCodec.decode("", "")
        val mainColor = ContextCompat.getColor(context, R.color.main)
        val dividerColor = ContextCompat.getColor(context, R.color.colorDivider)

        chart.legend.isEnabled = false
        chart.setNoDataText("")
        chart.setDrawGridBackground(true)
        chart.description = null
        chart.setDoubleTapToZoomEnabled(false)
        chart.setGridBackgroundColor(Color.TRANSPARENT)
        // Only horizontal pinch scaling is allowed; updateChart calls fitScreen to undo any zoom
        // before it loads new data.
        chart.setScaleXEnabled(true)
        chart.setScaleYEnabled(false)
        chart.renderer = DayLineChartRenderer(chart, chart.animator, chart.viewPortHandler)
        chart.setMarker(ChartMarkerView(getContext(), chart))

        xAxisRenderer = DayXAxisRenderer(
            chart.viewPortHandler, chart.xAxis, chart.getTransformer(YAxis.AxisDependency.LEFT)
        )
        // Starts empty, and updateChart clears it on each call.
        xAxisRenderer.limitLines = ArrayList<Any?>()
        Paint().apply {
            style = Paint.Style.STROKE
        }
        chart.setXAxisRenderer(xAxisRenderer)

        chart.setRendererLeftYAxis(
            AxisLabelsRenderer(
                chart.viewPortHandler, chart.axisLeft, chart.getTransformer(YAxis.AxisDependency.LEFT)
            )
        )
        // Both formatters receive this view, so they are built against the fields that updateChart
        // fills.
        chart.axisLeft.valueFormatter = ChartValueFormatter(this, 0)
        chart.xAxis.valueFormatter = ChartLabelFormatter(this, 0)

        chart.axisRight.isEnabled = false
        chart.axisLeft.apply {
            gridColor = mainColor
            setDrawGridLines(true)
            setDrawAxisLine(false)
            axisLineWidth = 1f
            setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            // These bounds apply only until the first updateChart, which sets the minimum to 0 and
            // derives the maximum from the data and the goal.
            axisMaximum = 50f
            axisMinimum = 20f
            setLabelCount(5, true)
            xOffset = 8f
            setDrawZeroLine(true)
            typeface = ResourcesCompat.getFont(getContext(), R.font.gotham_rounded_medium)
            textColor = dividerColor
            textSize = 10f
        }
        chart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTH_SIDED
            setDrawAxisLine(true)
            axisLineColor = mainColor
            setDrawGridLines(false)
            textSize = 10f
            typeface = ResourcesCompat.getFont(getContext(), R.font.gotham_rounded_medium)
            textColor = dividerColor
            // Granularity 1 keeps the x labels on whole slots, and the count of 20 is not forced,
            // so the chart may show fewer.
            granularity = 1f
            isGranularityEnabled = true
            setLabelCount(20, false)
        }

        // Draws an empty day straight away, so the chart has labels and a defined x range from the
        // start; this call also assigns labels.
        updateChart(System.currentTimeMillis(), ArrayList())
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    fun updateChart(time: Long, list: ArrayList<Number>) {
        val goalString = WaterStore.dayStart
        // The first part of dayStart, split on the decoded separator, is parsed with toInt, which
        // throws NumberFormatException if that part is not an integer.
        if (goalString.contains(StringCodec.decode("", ""))) {
            dailyGoal = goalString.split(StringCodec.decode("", ""))[DEFAULT_VALUE].toInt()
        }
        val chart = binding.chart as LineChart
        // Resets any horizontal zoom left from the previous day before the data is replaced.
        chart.fitScreen()
        startMillis = time.getStartOfDay()
        endMillis = time.getEndOfDay()
        val startCalendar = Calendar.getInstance()
        startCalendar.timeInMillis = startMillis
        val endCalendar = Calendar.getInstance()
        endCalendar.timeInMillis = endMillis
        val sdf: DateFormat = SimpleDateFormat(StringCodec.decode("", ""), Languages.english.locale)

        labels = ArrayList()
        val hourLabels: ArrayList<String> = ArrayList()
        val average = ArrayList<Entry>()
        // The placeholder line starts at x 0, but hour is incremented before each add, so its next
        // entry is at x 2.
        average.add(Entry(0f, 0f))
        xAxisRenderer.limitLines.clear()
        var hour = 1
        // Steps one hour at a time from the start to the end of the day, inclusive; for a day
        // running from 00:00 to 23:59:59 this loop runs 24 times, adding 24 labels and placeholder
        // entries at x 2 to 25, and leaves hour at 25.
        while (!startCalendar.after(endCalendar)) {
            labels.add(sdf.format(startCalendar.time))
            startCalendar.add(Calendar.HOUR_OF_DAY, 1)
            hour++
            average.add(Entry(hour.toFloat(), 0f))
        }
        // The padding labels at both ends line the labels up with entries shifted one slot right;
        // 24 hour labels grow to 26.
        labels.add(DEFAULT_VALUE, "")
        labels.add(StringCodec.decode("", ""))
        // The closing placeholder at hour + 1 (26 in the example above) widens the x range past
        // the last label.
        average.add(Entry((hour + 1).toFloat(), 0f))
        hourLabels.add(DEFAULT_VALUE, "")
        hourLabels.add("")
        totalAmount = DEFAULT_VALUE.toFloat()
        val data = LineData()
        val gradient = ArrayList<Entry>()
        firstIndex = -1
        val flowMax: Double
        if (list.isNotEmpty()) {
            // Double.MIN_VALUE is the smallest positive double, which is enough here because only
            // amounts above 0 are compared.
            var highest = Double.MIN_VALUE
            val count = list.size
            for (position in 0 until count) {
                // Entries are placed one slot to the right of their list position
                val index = position + 1
                // Fractions are dropped by toLong, so 2.7 becomes 2.0.
                val amount = list[position].toLong().toDouble()
                // Zero and negative amounts get no point and do not move firstIndex, but they
                // still count toward totalAmount.
                if (amount > 0.0) {
                    if (firstIndex == -1) {
                        firstIndex = index
                    }
                    gradient.add(Entry(index.toFloat(), amount.toFloat()))
                    if (amount > highest) {
                        highest = amount
                    }
                    if (maxValue.compareTo(amount) < 0) {
                        maxValue = amount
                    }
                    if (position == list.size - 1) {
                        lastIndex = index.toFloat()
                    }
                }
                totalAmount += amount.toFloat()
            }
            flowMax = highest

            // The dashed goal line is rebuilt only when there is data; for an empty list, lines
            // from an earlier update stay.
            val goal = WaterStore.getGoal().toFloat()
            chart.axisLeft.limitLines.clear()
            chart.axisLeft.setDrawLimitLinesBehindData(true)
            chart.axisLeft.addLimitLine(
                LimitLine(goal).apply {
                    disableDashedLine()
                    lineColor = ContextCompat.getColor(getContext(), R.color.divider)
                    lineWidth = 1f
                    enableDashedLine(
                        getContext().dpToPx(2f), getContext().dpToPx(2f), 0f
                    )
                })
        } else {
            // With no data, the top of the y axis comes from max(3.5, goal).
            flowMax = 3.0
        }
        if (minValue.compareTo(Double.MAX_VALUE) == 0) {
            minValue = DEFAULT_VALUE.toDouble()
        }

        // Worked example: with a goal of 2000 and a highest amount of 1500, topValue is 1500.5,
        // which is below the goal, so the axis top is 2000 / 0.8 = 2500; a highest amount of 3000
        // gives 3000.5 / 0.8 ≈ 3750.6. The larger of the two values therefore sits at 80% of the
        // height.
        val topValue = 0.5 + flowMax
        val yMaxAxis = if (topValue < WaterStore.getGoal()) WaterStore.getGoal().toFloat() else topValue.toFloat()
        chart.axisLeft.axisMaximum = yMaxAxis / 0.8f
        chart.axisLeft.axisMinimum = 0f
        val lineSet =
            LineDataSet(gradient, StringCodec.decode("", "")).apply {
                mode = LineDataSet.Mode.LINEAR
                color = ContextCompat.getColor(getContext(), R.color.teal_200)
                lineWidth = 2f
                highlightLineWidth = 2f
                setDrawCircleHole(false)
                setCircleColor(ContextCompat.getColor(getContext(), R.color.teal_200))
                circleRadius = 2f
                setDrawValues(false)
                valueTextSize = 10f
                setDrawCircles(true)
                highLightColor = ContextCompat.getColor(getContext(), R.color.teal_200)
                setValueTextColor(Color.rgb(240, 238, 70))
                setDrawVerticalHighlightIndicator(false)
                setDrawHorizontalHighlightIndicator(false)
                setValueTextColor(Color.BLACK)
                setDrawValues(false)
                setDrawFilled(true)
                fillDrawable = ContextCompat.getDrawable(getContext(), R.drawable.fade_blue)
            }
        // This line is invisible and cannot be highlighted; it only makes the x range cover every
        // hour slot even when few points are drawn.
        val averageLineSet = LineDataSet(average, "").apply {
            color = Color.TRANSPARENT
            setDrawValues(false)
            setDrawCircleHole(false)
            setDrawCircles(false)
            isHighlightEnabled = false
        }
        data.addDataSet(lineSet)
        data.addDataSet(averageLineSet)
        // Exceptions while loading data are printed and swallowed, so the view keeps running with
        // whatever the chart holds.
        try {
            chart.clear()
            chart.setData(data)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val currentDate = System.currentTimeMillis()
        val dateFormat: Format = SimpleDateFormat(StringCodec.decode("", ""))
        // Comparing both times formatted with the same pattern decides whether time falls on
        // today; only then is the point at lastIndex in data set 0, the visible line, highlighted.
        if (dateFormat.format(time) == dateFormat.format(currentDate)) {
            chart.highlightValue(lastIndex, DEFAULT_VALUE)
        }
    }

    /** Shows the day of [time] with the running totals [list], one per hour. */
    fun setData(time: Long, list: List<Long>) = updateChart(time, ArrayList<Number>(list))
}

/*
 * Draws a seven-day bar chart of water amounts in a layout inflated from ChartProgressBinding,
 * next to a title and a circular progress view that show how many days reached the goal.
 * Construction reads two gradient colors from XML and sets up an MPAndroidChart BarChart with a
 * rounded renderer and a left axis starting at 0, then shows seven empty bars. bindWeekData fills
 * the chart from a list of daily totals. It sets totalValue before calling setChartData, which
 * reads it to decide on the marker and top offset, and it draws the goal line afterwards. Every
 * chart update goes through setChartData, which puts a zero-height background data set at index 0
 * ahead of the shown data at index 1.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.chart

import android.content.Context
import android.graphics.Color
import android.graphics.DashPathEffect
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.binding2.ChartProgressBinding
import app.chart.bar.ChartMarkerView
import app.chart.bar.ChartValueFormatter
import app.chart.bar.RoundedBarRenderer
import app.chart.bar.StackedBarDataSet
import app.dimens.dpToPx
import app.reminder2.StyleableIds
import strings.StringDecoder
import util.AppUtils
import app.water.WaterStore
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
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
import com.github.mikephil.charting.model.GradientColor
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.CircularProgressView
import brirora.waterreminder.watertrackerapp.drinkwater.R

class WeekBarChartView
    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : FrameLayout(context, attrs) {
        private val binding: ChartProgressBinding
        // Public so callers can reach the RoundedBarRenderer that init installs; it stays null
        // until init assigns it.
        var render: RoundedBarRenderer? = null
        private var primaryColor: Int = Color.parseColor(StringDecoder.decodeString("", ""))
        private var secondaryColor: Int = Color.parseColor(StringDecoder.decodeString("", ""))
        // Sum of the bound daily amounts; setChartData reads it, and only a value above 0 attaches
        // a marker and adds top offset.
        var totalValue: Float = 0f
        // Total divided by the number of days above zero, set by bindWeekData.
        var averageValue: Float = 0f
        // Last value passed to setCharAverageLine; after binding it holds the daily goal, and 0
        // means no line is drawn.
        var targetValue: Float = 0f
        // Outside listener; the chart's own listener forwards to it when a callback fires, so it
        // may be set or replaced after construction.
        var onValueSelectedListener: OnChartValueSelectedListener? = null

        private val gridColor = ContextCompat.getColor(context, R.color.total_bg_color)
        private val labelColor = ContextCompat.getColor(context, R.color.text_label_color)

        init {
            binding = ChartProgressBinding.inflate(LayoutInflater.from(context), this)

            // Read primary/secondary colors from XML
            if (attrs != null) {
                // Only indices 1 and 2 of StyleableIds.attrIdGroup9 are read, as the start and end
                // of the bar gradient; an attribute left out keeps its default, and recycle must
                // follow to release the TypedArray.
                val ta = context.obtainStyledAttributes(attrs, StyleableIds.attrIdGroup9)
                for (i in 0 until ta.indexCount) {
                    when (val attr = ta.getIndex(i)) {
                        1 -> primaryColor = ta.getColor(attr, primaryColor)
                        2 -> secondaryColor = ta.getColor(attr, secondaryColor)
                    }
                }
                ta.recycle()
            }

            // Configure chart
            (binding.chart as BarChart).apply {
                setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                    override fun onValueSelected(e: Entry?, h: Highlight?) {
                        onValueSelectedListener?.onValueSelected(e, h)
                    }

                    override fun onNothingSelected() {
                        onValueSelectedListener?.onNothingSelected()
                    }
                })

                setPinchZoom(false)
                setScaleEnabled(false) // disable all touch scaling
                description = null
                legend.isEnabled = false

                // Replaces the chart's default renderer; the same instance is stored in render.
                render = RoundedBarRenderer(context, this, animator, viewPortHandler)
                this.renderer = render

                setDrawValueAboveBar(true)
                isHighlightPerDragEnabled = false

                setVisibleXRangeMaximum(7f)

                val marker = ChartMarkerView(context, StringDecoder.decodeString("", ""))
                setMarker(marker)
                this.axisLeft.valueFormatter = ChartValueFormatter(this@WeekBarChartView, 2)
                xAxis.apply {
                    position = XAxis.XAxisPosition.BOTTOM
                    setDrawGridLines(false)
                    setDrawLabels(false)
                }
                axisRight.isEnabled = false

                axisLeft.apply {
                    isEnabled = true
                    setDrawAxisLine(false)
                    setDrawGridLines(true)
                    gridColor = this@WeekBarChartView.gridColor
                    gridLineWidth = 1f
                    setDrawLabels(true)
                    // Forces exactly five evenly spaced labels from 0 to the axis maximum, so with
                    // a maximum of 2500 they read 0, 625, 1250, 1875 and 2500.
                    setLabelCount(5, true)
                    setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                    axisMinimum = 0f

                    typeface = ResourcesCompat.getFont(context, R.font.gotham_rounded_medium)
                    textColor = labelColor
                    textSize = 10f
                }
            }

            // Calculate week offset for current time
            val currentTime = System.currentTimeMillis()
            // The offset from AppUtils.getWeekdayOffset feeds the empty data set's stack fields
            // and the x value highlighted until real data is bound.
            val offset = AppUtils.getWeekdayOffset(currentTime).toFloat()

            // Initialize empty data set
            val emptyEntries = ArrayList<BarEntry>().apply {
                // Seven zero-height bars at x 1 to 7 give the same axis layout as after binding.
                for (i in 1..7) {
                    add(BarEntry(i.toFloat(), 0f))
                }
            }
            val emptyDataSet =
                StackedBarDataSet(emptyEntries).apply {
                    stackMin = offset
                    stackMax = offset
                    highlightValue = offset
                }
            (binding.chart as BarChart).axisLeft.spaceTop = 1f
            setChartData(emptyDataSet)
            // Passing 0 clears any limit line, so the empty chart has none.
            setCharAverageLine(0f)
            (binding.chart as BarChart).highlightValue(offset, 0)

        }

        // Stores value in targetValue and replaces all left-axis limit lines with one dashed line
        // at value, drawn behind the bars; 0 only clears the lines and returns.
        private fun setCharAverageLine(value: Float) {
            targetValue = value
            (binding.chart as BarChart).axisLeft.limitLines.clear()
            if (value == 0f) {
                return
            }
            (binding.chart as BarChart).axisLeft.setDrawLimitLinesBehindData(true)
            val target: LimitLine = LimitLine(value).apply {
                disableDashedLine()
                lineColor = ContextCompat.getColor(context, R.color.average_line_color)
                lineWidth = 1f
            }

            // Both lengths go through dpToPx with the same 2, so dashes and gaps are equal; phase
            // 0 starts on a dash.
            val dashLength = context.dpToPx(2f) // dash solid
            val gapLength = context.dpToPx(2f)  // gap
            // set dashLine by dpToPx unit
            target.enableDashedLine(dashLength, gapLength, 0f)
            (binding.chart as BarChart).axisLeft.addLimitLine(target)
        }

        // Reads totalValue, so callers must set it first; it sets chart offsets, pairs the given
        // data set with a background set and hands both to the chart as new BarData.
        private fun setChartData(stackedDataSet: StackedBarDataSet) {
            val baseValue = totalValue
            val chart = binding.chart as BarChart
            var topOffset = 0f
            if (baseValue > 0f) {
                // A fresh marker bound to this chart replaces the one from init only when the
                // total is positive; the 15 extra top offset leaves room for it above the bars.
                val marker = ChartMarkerView(context, StringDecoder.decodeString("", ""))
                chart.setMarker(marker.apply {
                    chartView = chart
                })
                topOffset = 15f
            }
            // The 61 passed through dpToPx is divided by the display density before it reaches
            // setExtraBottomOffset, which takes dp.
            var bottomOffset = context.dpToPx(61f)
            bottomOffset /= AppUtils.getDisplayMetrics(context).density
            // Only a display of exactly 2200 by 2354 pixels gets another 21, converted the same
            // way.
            if (AppUtils.getDisplayMetrics(context).widthPixels == 2200) {
                if (AppUtils.getDisplayMetrics(context).heightPixels == 2354) {
                    bottomOffset += context.dpToPx(21f) / AppUtils.getDisplayMetrics(context).density
                }
            }
            chart.setExtraLeftOffset(0f)
            chart.setExtraTopOffset(topOffset)
            chart.setExtraRightOffset(0f)
            chart.setExtraBottomOffset(bottomOffset)

            stackedDataSet.setDrawIcons(false)
            stackedDataSet.isHighlightEnabled = true
            stackedDataSet.valueFormatter = ChartValueFormatter()

            val dataSets = ArrayList<IBarDataSet>()

            // Background bars at the same x values form index 0 with highlighting off, so taps and
            // highlightValue with index 1 pick the shown data.
            val backgroundEntries = ArrayList<BarEntry>()
            for (i in 1..7) {
                backgroundEntries.add(
                    BarEntry(i.toFloat(), 0f)
                )
            }
            val backgroundDataSet = StackedBarDataSet(backgroundEntries, 0).apply {
                isHighlightEnabled = false
            }

            dataSets.add(backgroundDataSet)
            dataSets.add(stackedDataSet)

            val barData = BarData(dataSets)
            // Each bar takes 0.3 of the 1-unit spacing between x values, in both data sets.
            barData.barWidth = 0.3f
            barData.notifyDataChanged()
            chart.setData(barData)
        }

        companion object {
            /** The amount an empty day shows. */
            const val ZERO = 0

            /** The same as [bindWeekData]. */
            fun bindData(view: WeekBarChartView, data: ArrayList<Long>) = bindWeekData(view, data)

            // Call this outside!
            fun bindWeekData(view: WeekBarChartView, data: ArrayList<Long>) {
                // Precondition: data needs at least seven items; item 0 maps to x 1 and items past
                // the seventh are ignored.
                val stackedEntries = ArrayList<BarEntry>()

                val goal = WaterStore.getGoal()

                // get maxOffset of the maxValue;
                var maxValueOffset = 0f
                // totalValue, maxValue, totalAbove and nonZeroDays build up in one pass; when
                // every day is 0, maxValueOffset stays 0, which matches no bar.
                var totalValue = 0f
                var maxValue = 0f
                var totalAbove = 0
                var nonZeroDays = 0

                for (i in 1..7) {
                    val value = data[i - 1].toFloat()

                    totalValue += value

                    stackedEntries.add(BarEntry(i.toFloat(), value))

                    // The strict comparison keeps the earliest day on ties, so for 500, 900, 900
                    // the highlight goes to x 2.
                    if (value > maxValue) {
                        maxValue = value
                        maxValueOffset = i.toFloat()
                    }

                    // A zero day counts neither as tracked nor as reaching the goal; a day reaches
                    // it when its amount is at least the goal.
                    if (value > 0) nonZeroDays++
                    if (value >= goal) totalAbove++

                }

                val stackedDataSet =
                    StackedBarDataSet(stackedEntries).apply {
                        stackMin = 1f
                        stackMax = 7f
                        highlightValue = -1f
                    }
                // Set before setChartData, which reads totalValue.
                view.totalValue = totalValue
                view.averageValue = totalValue / nonZeroDays

                // With 3 days at the goal out of 5 tracked days this gives "3/5" and a progress of
                // 3 / 5 * 100 = 60; a totalAbove of exactly 1 picks the singular string, any other
                // count the plural.
                val progressValue = totalAbove.toString() + "/" + nonZeroDays
                val resId =
                    if (totalAbove == 1) {
                        R.string.week_bar_chart_singular
                    } else {
                        R.string.week_bar_chart_plural
                    }
                (view.binding.titleView as TextView).text =
                    Html.fromHtml(
                    view.context.resources.getString(resId, progressValue),
                    2
                )

                (view.binding.progressView as CircularProgressView).setProgress(totalAbove.toFloat().div(nonZeroDays).times(100).toInt())

                // Bars shade from the primaryColor to the secondaryColor read in init.
                val colors = GradientColor().apply {
                    startColor = view.primaryColor
                    endColor = view.secondaryColor
                }
                stackedDataSet.gradientColor = colors
                val dailyGoal = WaterStore.getGoal().toFloat()

                val chart = view.binding.chart as BarChart
                val topValue = maxOf(dailyGoal, maxValue)
                // The larger of goal and top day sits at 80 percent of the axis height: a goal of
                // 2000 with a top day of 1500 gives a maximum of 2500.
                chart.getAxisLeft().axisMaximum = topValue / 0.8f
                view.setChartData(stackedDataSet)
                // The dashed line marks the daily goal, not averageValue.
                view.setCharAverageLine(dailyGoal)
                // Index 1 is the shown data set, because setChartData puts the background at index
                // 0.
                chart.highlightValue(maxValueOffset, 1)

                // Redraws with the new data, limit line and highlight.
                chart.invalidate()
            }

        }
    }

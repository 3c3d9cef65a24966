package brirora.waterreminder.watertrackerapp.drinkwater.ui.chart

import android.content.Context
import android.graphics.Color
import android.graphics.DashPathEffect
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.N_2
import app.binding2.ChartProgressBinding
import app.chart.bar.ChartMarkerView
import app.chart.bar.ChartValueFormatter
import app.chart.bar.RoundedBarRenderer
import app.chart.bar.StackedBarDataSet
import app.helpers.AppHelpers
import app.reminder2.StyleableIds
import app.support.TypedHolder
import strings.StringDecoder
import util.AppUtils
import app.water.WaterStore
import e4.g_2
import f4.a_2
import f4.b_2
import k4.d_2
import n4.f_2
import Y.k_2
import brirora.waterreminder.watertrackerapp.drinkwater.R

class WeekBarChartView
    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : FrameLayout(context, attrs) {
        private val binding: ChartProgressBinding
        var render: RoundedBarRenderer? = null
        private var primaryColor: Int = Color.parseColor(StringDecoder.decodeString("", ""))
        private var secondaryColor: Int = Color.parseColor(StringDecoder.decodeString("", ""))
        var totalValue: Float = 0f
        var averageValue: Float = 0f
        var targetValue: Float = 0f
        var onValueSelectedListener: d_2? = null

        private val gridColor = ContextCompat.getColor(context, R.color.total_bg_color)
        private val labelColor = ContextCompat.getColor(context, R.color.text_label_color)

        init {
            binding = ChartProgressBinding.inflate(LayoutInflater.from(context), this)

            // Read primary/secondary colors from XML
            if (attrs != null) {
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
            binding.chart.apply {
                setOnChartValueSelectedListener(TypedHolder(this@WeekBarChartView, 12))

                setPinchZoom(false)
                setScaleEnabled(false) // disable all touch scaling
                description = null
                legend.a = false

                render = RoundedBarRenderer(context, this, animator, viewPortHandler)
                this.renderer = render

                setDrawValueAboveBar(true)
                isHighlightPerDragEnabled = false

                setVisibleXRangeMaximum(7f)

                val marker = ChartMarkerView(context, StringDecoder.decodeString("", ""))
                this.marker = marker
                this.axisLeft.g = ChartValueFormatter(this@WeekBarChartView, 2)
                xAxis.apply {
                    G = 2
                    s = false
                    u = false
                }
                axisRight.a = false

                axisLeft.apply {
                    a = true
                    t = false
                    s = true
                    h = this@WeekBarChartView.gridColor
                    i = f_2.c(1f)
                    u = true
                    o = 5
                    r = true
                    J = 1
                    h(0f)

                    d = k_2.a(context, R.drawable.ic_unit)
                    f = labelColor
                    a()
                }
            }

            // Calculate week offset for current time
            val currentTime = System.currentTimeMillis()
            val offset = AppUtils.getWeekdayOffset(currentTime).toFloat()

            // Initialize empty data set
            val emptyEntries = ArrayList<b_2>().apply {
                for (i in 1..7) {
                    add(b_2(i.toFloat(), 0f))
                }
            }
            val emptyDataSet =
                StackedBarDataSet(emptyEntries).apply {
                    stackMin = offset
                    stackMax = offset
                    highlightValue = offset
                }
            binding.chart.axisLeft.C = 1f
            setChartData(emptyDataSet)
            setCharAverageLine(0f)
            binding.chart.c(offset, 0)

        }

        private fun setCharAverageLine(value: Float) {
            targetValue = value
            binding.chart.axisLeft.v.clear()
            if (value == 0f) {
                return
            }
            binding.chart.axisLeft.w = true
            val target: g_2 = g_2(value).apply {
                l = null
                i = ContextCompat.getColor(context, R.color.average_line_color)
                b()
            }

            val dashLength = AppHelpers.dpToPx(context, 2f) // dash solid
            val gapLength = AppHelpers.dpToPx(context, 2f)  // gap
            // set dashLine by dpToPx unit
            target.l = DashPathEffect(floatArrayOf(dashLength, gapLength), 0f)
            binding.chart.axisLeft.b(target)
        }

        private fun setChartData(stackedDataSet: StackedBarDataSet) {
            val baseValue = totalValue
            val chart = binding.chart
            var topOffset = 0f
            if (baseValue > 0f) {
                val marker = ChartMarkerView(context, StringDecoder.decodeString("", ""))
                chart.marker = marker.apply {
                    chartView = chart
                }
                topOffset = 15f
            }
            var bottomOffset = AppHelpers.dpToPx(context, 61f)
            bottomOffset /= AppUtils.getDisplayMetrics(context).density
            if (AppUtils.getDisplayMetrics(context).widthPixels == 2200) {
                if (AppUtils.getDisplayMetrics(context).heightPixels == 2354) {
                    bottomOffset += AppHelpers.dpToPx(context, 21f) / AppUtils.getDisplayMetrics(context).density
                }
            }
            chart.setExtraLeftOffset(0f)
            chart.setExtraTopOffset(topOffset)
            chart.setExtraRightOffset(0f)
            chart.setExtraBottomOffset(bottomOffset)

            stackedDataSet.l = false
            stackedDataSet.f = true
            stackedDataSet.g = ChartValueFormatter()

            val dataSets = ArrayList<StackedBarDataSet>()

            val backgroundEntries = ArrayList<b_2>()
            for (i in 1..7) {
                backgroundEntries.add(
                    b_2(i.toFloat(), 0f)
                )
            }
            val backgroundDataSet = StackedBarDataSet(backgroundEntries, 0).apply {
                f = false
            }

            dataSets.add(backgroundDataSet)
            dataSets.add(stackedDataSet)

            val barData = a_2(dataSets)
            barData.j = 0.3f
            barData.i()
            chart.setData(barData)
        }

        companion object {
            // Call this outside!
            fun bindWeekData(view: WeekBarChartView, data: ArrayList<Long>) {
                val stackedEntries = ArrayList<b_2>()

                val goal = WaterStore.getGoal()

                // get maxOffset of the maxValue;
                var maxValueOffset = 0f
                var totalValue = 0f
                var maxValue = 0f
                var totalAbove = 0
                var nonZeroDays = 0

                for (i in 1..7) {
                    val value = data[i - 1].toFloat()

                    totalValue += value

                    stackedEntries.add(b_2(i.toFloat(), value))

                    if (value > maxValue) {
                        maxValue = value
                        maxValueOffset = i.toFloat()
                    }

                    if (value > 0) nonZeroDays++
                    if (value >= goal) totalAbove++

                }

                val stackedDataSet =
                    StackedBarDataSet(stackedEntries).apply {
                        stackMin = 1f
                        stackMax = 7f
                        highlightValue = -1f
                    }
                view.totalValue = totalValue
                view.averageValue = totalValue / nonZeroDays

                val progressValue = totalAbove.toString() + "/" + nonZeroDays
                val resId =
                    if (totalAbove == 1) {
                        R.string.week_bar_chart_singular
                    } else {
                        R.string.week_bar_chart_plural
                    }
                view.binding.titleView.text =
                    Html.fromHtml(
                    view.context.resources.getString(resId, progressValue),
                    2
                )

                view.binding.progressView.setProgress(totalAbove.toFloat().div(nonZeroDays).times(100).toInt())

                val colors = N_2().apply {
                    a = view.primaryColor
                    b = view.secondaryColor
                }
                stackedDataSet.b = colors
                val dailyGoal = WaterStore.getGoal().toFloat()

                val chart = view.binding.chart
                val topValue = maxOf(dailyGoal, maxValue)
                chart.getAxisLeft().g(topValue / 0.8f)
                view.setChartData(stackedDataSet)
                view.setCharAverageLine(dailyGoal)
                chart.c(maxValueOffset, 1)

                chart.invalidate()
            }

        }
    }

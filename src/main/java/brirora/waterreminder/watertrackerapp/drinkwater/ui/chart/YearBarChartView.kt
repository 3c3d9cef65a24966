package brirora.waterreminder.watertrackerapp.drinkwater.ui.chart

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.binding2.ChartProgressBinding
import app.callback.PermissionPrefs
import app.chart.bar.ChartLabelFormatter
import app.chart.bar.ChartMarkerView
import app.chart.bar.ChartValueFormatter
import app.chart.bar.PillBarRenderer
import app.chart.bar.StackedBarDataSet
import app.helpers.AppHelpers
import app.reminder2.StyleableIds
import strings.StringDecoder
import util.AppUtils
import f4.a_2
import f4.b_2
import k4.d_2
import n4.f_2
import Y.k_2
import brirora.waterreminder.watertrackerapp.drinkwater.R

class YearBarChartView
    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : FrameLayout(context, attrs) {
        private val binding: ChartProgressBinding
        private var primaryColor: Int = Color.parseColor(StringDecoder.decodeString("", ""))
        private var secondaryColor: Int = Color.parseColor(StringDecoder.decodeString("", ""))
        var totalValue: Float = 0f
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
                setOnChartValueSelectedListener(PermissionPrefs(this@YearBarChartView, 11))

                setPinchZoom(false)
                setScaleEnabled(false) // disable all touch scaling
                description = null
                legend.a = false

                renderer = PillBarRenderer(this, getAnimator(), getViewPortHandler()).apply {
                    this.x = 0f
                    this.context = context
                }
                setDrawValueAboveBar(true)
                isHighlightPerDragEnabled = false

                setVisibleXRangeMaximum(30f)

                val marker = ChartMarkerView(context, StringDecoder.decodeString("", ""))
                this.marker = marker
                this.axisLeft.g = ChartValueFormatter(this@YearBarChartView, 4)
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
                    h = this@YearBarChartView.gridColor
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
                for (i in 1..12) {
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
            binding.chart.c(offset, 0)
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
            var bottomOffset = AppHelpers.dpToPx(context, 30f)
            val metrics = DisplayMetrics()
            val windowManager = context.getSystemService(StringDecoder.decodeString("", "")) as WindowManager
            windowManager.defaultDisplay.getMetrics(metrics)
            bottomOffset /= metrics.density
            chart.setExtraLeftOffset(0f)
            chart.setExtraTopOffset(topOffset)
            chart.setExtraRightOffset(0f)
            chart.setExtraBottomOffset(bottomOffset)

            stackedDataSet.l = false
            stackedDataSet.f = true
            stackedDataSet.g = ChartLabelFormatter(this, 2)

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

    }

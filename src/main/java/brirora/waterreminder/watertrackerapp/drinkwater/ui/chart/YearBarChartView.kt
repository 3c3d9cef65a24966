/*
 * Draws a twelve-bar chart at x values 1 to 12 in the same ChartProgressBinding layout, using a
 * pill-shaped bar renderer. Construction reads two colors from XML and sets up the BarChart with a
 * left axis starting at 0 and no touch scaling. It then shows twelve empty bars, highlighted at
 * the weekday offset from AppUtils. setChartData reads totalValue to decide whether to attach a
 * marker, so totalValue must be set before data is pushed. It puts a zero-height background data
 * set at index 0 ahead of the shown data at index 1.
 */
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
import app.chart.bar.ChartLabelFormatter
import app.chart.bar.ChartMarkerView
import app.chart.bar.ChartValueFormatter
import app.chart.bar.PillBarRenderer
import app.chart.bar.StackedBarDataSet
import app.dimens.dpToPx
import app.reminder2.StyleableIds
import strings.StringDecoder
import util.AppUtils
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import brirora.waterreminder.watertrackerapp.drinkwater.R

class YearBarChartView
    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : FrameLayout(context, attrs) {
        private val binding: ChartProgressBinding
        private var primaryColor: Int = Color.parseColor(StringDecoder.decodeString("", ""))
        private var secondaryColor: Int = Color.parseColor(StringDecoder.decodeString("", ""))
        // Read by setChartData; only a value above 0 attaches a marker and adds top offset.
        var totalValue: Float = 0f
        // Chart selections are forwarded to it when they happen, so it may be assigned after
        // construction.
        var onValueSelectedListener: OnChartValueSelectedListener? = null
        private val gridColor = ContextCompat.getColor(context, R.color.total_bg_color)
        private val labelColor = ContextCompat.getColor(context, R.color.text_label_color)

        init {
            binding = ChartProgressBinding.inflate(LayoutInflater.from(context), this)

            // Read primary/secondary colors from XML
            if (attrs != null) {
                // Only indices 1 and 2 of StyleableIds.attrIdGroup9 set the two colors; missing
                // attributes keep the defaults, and recycle releases the TypedArray.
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

                // PillBarRenderer replaces the default renderer and starts with currentX at 0 and
                // the context passed to this view.
                renderer = PillBarRenderer(this, getAnimator(), getViewPortHandler()).apply {
                    this.currentX = 0f
                    this.context = context
                }
                setDrawValueAboveBar(true)
                isHighlightPerDragEnabled = false

                setVisibleXRangeMaximum(30f)

                val marker = ChartMarkerView(context, StringDecoder.decodeString("", ""))
                setMarker(marker)
                this.axisLeft.valueFormatter = ChartValueFormatter(this@YearBarChartView, 4)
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
                    gridColor = this@YearBarChartView.gridColor
                    gridLineWidth = 1f
                    setDrawLabels(true)
                    // Five evenly spaced labels from 0 to the axis maximum.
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
            // The offset from AppUtils.getWeekdayOffset sets the empty data set's stack fields and
            // the x highlighted on data set index 0.
            val offset = AppUtils.getWeekdayOffset(currentTime).toFloat()

            // Initialize empty data set
            val emptyEntries = ArrayList<BarEntry>().apply {
                // Twelve zero-height bars at x 1 to 12.
                for (i in 1..12) {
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
            // Runs while totalValue is still 0, so no new marker is attached and the top offset
            // stays 0.
            setChartData(emptyDataSet)
            (binding.chart as BarChart).highlightValue(offset, 0)
        }

        // Sets offsets from totalValue and the screen density, then pairs the given data set with
        // a twelve-bar background set as new BarData.
        private fun setChartData(stackedDataSet: StackedBarDataSet) {
            val baseValue = totalValue
            val chart = binding.chart as BarChart
            var topOffset = 0f
            if (baseValue > 0f) {
                // Only a positive total gets a marker bound to this chart, plus 15 extra top
                // offset to leave room for it.
                val marker = ChartMarkerView(context, StringDecoder.decodeString("", ""))
                chart.setMarker(marker.apply {
                    chartView = chart
                })
                topOffset = 15f
            }
            // The 30 goes through dpToPx and is divided by the density of the default display,
            // read through the WindowManager service, before setExtraBottomOffset, which takes dp.
            var bottomOffset = context.dpToPx(30f)
            val metrics = DisplayMetrics()
            val windowManager = context.getSystemService(StringDecoder.decodeString("", "")) as WindowManager
            windowManager.defaultDisplay.getMetrics(metrics)
            bottomOffset /= metrics.density
            chart.setExtraLeftOffset(0f)
            chart.setExtraTopOffset(topOffset)
            chart.setExtraRightOffset(0f)
            chart.setExtraBottomOffset(bottomOffset)

            stackedDataSet.setDrawIcons(false)
            stackedDataSet.isHighlightEnabled = true
            // Bar value labels use ChartLabelFormatter, while the left axis uses
            // ChartValueFormatter.
            stackedDataSet.valueFormatter = ChartLabelFormatter(this, 2)

            val dataSets = ArrayList<IBarDataSet>()

            val backgroundEntries = ArrayList<BarEntry>()
            for (i in 1..12) {
                backgroundEntries.add(
                    BarEntry(i.toFloat(), 0f)
                )
            }
            // Background bars form data set index 0 with highlighting off; the given data is index
            // 1.
            val backgroundDataSet = StackedBarDataSet(backgroundEntries, 0).apply {
                isHighlightEnabled = false
            }

            dataSets.add(backgroundDataSet)
            dataSets.add(stackedDataSet)

            val barData = BarData(dataSets)
            // Bars take 0.3 of each 1-unit x step in both data sets.
            barData.barWidth = 0.3f
            barData.notifyDataChanged()
            chart.setData(barData)
        }


        companion object {
            /** The amount an empty month shows. */
            const val ZERO = 0
        }
    }

/*
 * Builds a seven-bar weekly bar chart inside a frame layout, with an optional dashed average line.
 * The constructor first reads XML attributes into the public properties. When auto-inflation is
 * on, it then inflates the layout holding mBarChart and installs the custom renderer, axis
 * settings, an optional marker and one data set of seven zero-height bars. Last, it highlights the
 * bar for the current day index. Colors and flags are copied into the renderer, data set and
 * marker during construction, so changing these properties afterwards does not restyle the chart.
 */
package com.cytevex.widget.workoutchart

import android.content.Context
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import chartview.BarChartValueListener
import chartview.CustomBarChartRenderer
import chartview.CustomBarDataSet
import chartview.CustomMarkerView
import chartview.IntegerValueFormatter

import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet

import app.dimens.dpToPx

import com.github.mikephil.charting.listener.OnChartValueSelectedListener

import androidx.core.content.ContextCompat

import kotlinx.android.synthetic.main.layout_workout_chart_view.*

import app.views.ViewFinder

import brirora.waterreminder.watertrackerapp.drinkwater.R

/**
 * attrs may be null, in which case every property keeps its declared default.
 */
class WorkoutChartView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    companion object {
        /**
         * Extra space is always reserved below the bars through setExtraOffsets, while TOP_PIX
         * adds room above them only when the marker is shown.
         */
        private const val BOTTOM_PIX = 45f
        private const val TOP_PIX = 35f
    }

    var onValueSelectedListener: OnChartValueSelectedListener? = null
    var targetValue = 0f
    var averageValue: Float = 0f
    var totalValue: Float = 0f
    /**
     * These defaults stand unless the matching XML attribute is set, since the constructor reads
     * attributes before anything is built.
     */
    var emptyColor: Int = Color.parseColor("#88FFD4B3")
    var highLightColor: Int = Color.parseColor("#FF7000")
    var triangleColor: Int = Color.parseColor("#FF7000")
    var dataColor: Int = Color.parseColor("#FFA000")
    var shadowColor: Int = Color.parseColor("#EEEEEE")
    var shadowHighLightColor: Int = Color.parseColor("#EEEEEE")
    var showBottomIndicator: Boolean = true
    var autoInflate: Boolean = true
    var showShadow = false
    var markerColor = 0
    /**
     * Zero means unset: setCharAverageLine uses this value only when it is negative as an Int and
     * otherwise falls back to a resource color.
     */
    var averageLineColor = 0
    var bottomTextColor = 0
    var bottomHighlightTextColor = 0
    /**
     * When showMarker is on, this marker is reused if set; otherwise a new CustomMarkerView is
     * created.
     */
    private var chartMarker: CustomMarkerView? = null
    var showMarker: Boolean = false
    var markerSupportDecimal: Boolean = false
    var showMaxMarkerDefault: Boolean = true
    var highLightTodayOnly: Boolean = true

    init {
        if (attrs != null) {
            val ta = getContext().obtainStyledAttributes(attrs, R.styleable.WorkoutChartView)
            // Only attributes present in the XML are visited, so any attribute left out keeps its
            // property default.
            for (i in 0 until ta.indexCount) {
                // indices into the chart's styleable attribute array
                when (val attr = ta.getIndex(i)) {
                    15 -> {
                        showShadow = ta.getBoolean(attr, false)
                    }
                    5 -> {
                        emptyColor = ta.getColor(attr, Color.parseColor("#FFD4B3"))
                    }
                    6 -> {
                        highLightColor = ta.getColor(attr, Color.parseColor("#FF7000"))
                    }
                    4 -> {
                        dataColor = ta.getColor(attr, Color.parseColor("#FFA000"))
                    }
                    10 -> {
                        shadowColor = ta.getColor(attr, Color.parseColor("#EEEEEE"))
                    }
                    8 -> {
                        markerColor = ta.getColor(attr, 0)
                    }
                    1 -> {
                        averageLineColor = ta.getColor(attr, 0)
                    }
                    3 -> {
                        bottomTextColor = ta.getColor(attr, 0)
                    }
                    2 -> {
                        bottomHighlightTextColor = ta.getColor(attr, 0)
                    }
                    13 -> {
                        showMarker = ta.getBoolean(attr, false)
                    }
                    0 -> {
                        autoInflate = ta.getBoolean(attr, true)
                    }
                    12 -> {
                        showBottomIndicator = ta.getBoolean(attr, true)
                    }
                    9 -> {
                        markerSupportDecimal = ta.getBoolean(attr, false)
                    }
                    14 -> {
                        showMaxMarkerDefault = ta.getBoolean(attr, true)
                    }
                    7 -> {
                        highLightTodayOnly = ta.getBoolean(attr, true)
                    }
                }

            }
            // Returns the TypedArray to the system, so ta must not be read after this.
            ta.recycle()
        }
        // With autoInflate false, the chart view and every setup step below are skipped, and
        // setCharAverageLine relies on that inflated chart.
        if (autoInflate) {
            LayoutInflater.from(context).inflate(R.layout.layout_workout_chart_view, this)
            mBarChart.setOnChartValueSelectedListener(BarChartValueListener(this))
            mBarChart.setPinchZoom(false)
            mBarChart.setScaleEnabled(false)
            mBarChart.description = null
            mBarChart.legend.isEnabled = false

            // highLightTodayOnly and the bottom text colors must already be read from attrs,
            // because the renderer receives them only here.
            val mRenderer = CustomBarChartRenderer(
                context,
                mBarChart,
                mBarChart.animator,
                mBarChart.viewPortHandler,
                highLightTodayOnly
            ).apply {
                colorBottom = bottomTextColor
                colorBottomHighlight = bottomHighlightTextColor
            }

            mBarChart.renderer = mRenderer

            mBarChart.setDrawValueAboveBar(true)
            mBarChart.setDrawBarShadow(showShadow)
            mBarChart.isHighlightPerDragEnabled = false
            // At most seven x units are visible, which matches the seven bars added below.
            mBarChart.setVisibleXRangeMaximum(7f)
            mBarChart.xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                axisLineColor = Color.parseColor("#ff000000")
                axisLineWidth = 1f
                setDrawAxisLine(false)
                setDrawLabels(false)
                typeface = Typeface.create("sans-serif", Typeface.NORMAL)
            }
            mBarChart.axisRight.isEnabled = false
            mBarChart.axisLeft.apply {
                isEnabled = true
                setDrawGridLines(false)
                setDrawAxisLine(false)
                enableGridDashedLine(20f, 20f, 0f)
                gridLineWidth = 1.2f
                setDrawLabels(false)
                setLabelCount(5, false)
                setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                // Bars start from a zero baseline, and the granularity set later keeps label steps
                // at whole numbers.
                axisMinimum = 0f
            }
            val currentCalendar = ViewFinder.getDayIndex(System.currentTimeMillis())

            val entries = ArrayList<BarEntry>()

            // These placeholder entries sit at x = 1 through 7, all with height 0, so the chart
            // starts with seven empty slots.
            for (k in 1..7) {
                entries.add(BarEntry(k.toFloat(), 0f))
            }

            // The same day index serves as calendar, current and selected index, so at start the
            // selected bar is the current day's.
            val dataSet = CustomBarDataSet(entries, "").apply {
                isShowBottomIndicator = showBottomIndicator
                calendar = currentCalendar
                currentIndex = currentCalendar
                selectedIndex = currentCalendar
            }
            mBarChart.axisLeft.granularity = 1f
            // The marker needs the chart reference before it can draw, and topPx reserves TOP_PIX
            // above the bars for it, or 0 when it is hidden.
            val topPx = if (showMarker) {
                val marker = chartMarker ?: CustomMarkerView(context)
                marker.setChartView(mBarChart)
                marker.setMarkerColor(markerColor)
                marker.supportDecimal = markerSupportDecimal
                mBarChart.marker = marker
                TOP_PIX
            } else {
                0f
            }
            mBarChart.setExtraOffsets(0f, topPx, 0f, BOTTOM_PIX)
            // Colors are copied by value here, and this@WorkoutChartView picks the view's
            // properties where the data set has members of the same name.
            dataSet.apply {
                setDrawValues(false)
                isHighlightEnabled = true
                color = dataColor
                highLightColor = this@WorkoutChartView.highLightColor
                triangleColor = this@WorkoutChartView.triangleColor
                barShadowColor = shadowColor
                this.emptyColor = this@WorkoutChartView.emptyColor
            }
            dataSet.valueFormatter = IntegerValueFormatter()
            val dataSets = ArrayList<IBarDataSet>()
            dataSets.add(dataSet)

            val data = BarData(dataSets)
            // A width of 0.25 of an x unit leaves wide gaps between the seven bars.
            data.setBarWidth(0.25f)
            data.setDrawValues(false)
            mBarChart.data = data
            // Passing 0 clears any limit line and records 0 as the average, so the chart starts
            // with no average line.
            setCharAverageLine(0f)
            // Highlights the entry whose x equals the day index, in data set 0.
            mBarChart.highlightValue(currentCalendar.toFloat(), 0)
        }
    }

    /**
     * Only stores the marker, which the constructor's marker setup reads when showMarker is on.
     */
    fun setChartMarker(marker: CustomMarkerView?) {
        chartMarker = marker
    }

    /**
     * Records value as averageValue and draws a single dashed limit line at that y value on the
     * left axis.
     */
    fun setCharAverageLine(value: Float) {
        averageValue = value
        // Clearing first keeps at most one average line, however often this is called.
        mBarChart.axisLeft.removeAllLimitLines()
        // Zero means no average: the old line is removed and none is added, though averageValue
        // still becomes 0.
        if (value == 0f) {
            return
        }

        mBarChart.axisLeft.setDrawLimitLinesBehindData(true)
        val limitLine = LimitLine(value)
        limitLine.label = null
        // Colors with alpha 0x80 or above are negative as an Int, so only those are applied
        // directly; 0, the default, and lower-alpha colors fall back to the resource color. For
        // example, 0xFF336699 is negative and is used as given.
        if (averageLineColor < 0) {
            limitLine.lineColor = averageLineColor
        } else {
            limitLine.lineColor =
                ContextCompat.getColor(context, R.color.daily_chart_average_line_color)
        }
        limitLine.lineWidth = 0.5f
        // Dash and gap are each 5dp converted to pixels, with no phase offset.
        limitLine.enableDashedLine(
            context.dpToPx(5f),
            context.dpToPx(5f),
            0f
        )
        mBarChart.axisLeft.addLimitLine(limitLine)
    }
}

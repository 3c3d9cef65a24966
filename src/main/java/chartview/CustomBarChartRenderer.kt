package chartview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import java.text.DateFormatSymbols

/**
 * Draws a week chart: rounded bars (a short bar in the set's empty color for a day with nothing
 * recorded), the highlighted day's bar in the highlight color, and under the bars the short
 * weekday names with a triangle pointing at the selected day. With [highLightTodayOnly] only
 * today's bar is highlighted; otherwise the selected one is.
 */
class CustomBarChartRenderer(
    private val context: Context,
    private val barChart: BarChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    private val highLightTodayOnly: Boolean,
) : BarChartRenderer(barChart, animator, viewPortHandler) {

    /** The color of the weekday names; 0 for the axis text color. */
    var colorBottom = 0

    /** The color of the selected day's name; 0 for the axis text color. */
    var colorBottomHighlight = 0

    private val barRect = RectF()
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = Utils.convertDpToPixel(12f)
    }
    private val trianglePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val trianglePath = Path()
    private val dayNames: Array<String> = DateFormatSymbols.getInstance(
        context.resources.configuration.locales[0]
    ).shortWeekdays

    override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {
        val set = dataSet as? CustomBarDataSet ?: return super.drawDataSet(c, dataSet, index)
        val buffer = feedBuffer(dataSet, index)
        val bottom = mViewPortHandler.contentBottom()
        val emptyHeight = Utils.convertDpToPixel(4f)
        var j = 0
        while (j < buffer.size()) {
            val entry = set.getEntryForIndex(j / 4)
            val left = buffer.buffer[j]
            val right = buffer.buffer[j + 2]
            val radius = (right - left) / 2f
            if (barChart.isDrawBarShadowEnabled) {
                mShadowPaint.color = set.barShadowColor
                barRect.set(left, mViewPortHandler.contentTop(), right, bottom)
                c.drawRoundRect(barRect, radius, radius, mShadowPaint)
            }
            val day = entry.x.toInt()
            val highlighted = if (highLightTodayOnly) day == set.calendar else day == set.selectedIndex
            if (entry.y <= 0f) {
                mRenderPaint.color = set.emptyColor
                barRect.set(left, bottom - emptyHeight, right, bottom)
            } else {
                mRenderPaint.color = if (highlighted) set.highLightColor else set.getColor(j / 4)
                barRect.set(left, buffer.buffer[j + 1], right, buffer.buffer[j + 3])
            }
            c.drawRoundRect(barRect, radius, radius, mRenderPaint)
            j += 4
        }
    }

    /** The selected day shows through its colors, not through an overlay. */
    override fun drawHighlighted(c: Canvas, indices: Array<out Highlight>?) {
    }

    override fun drawExtras(c: Canvas) {
        val data = barChart.barData ?: return
        val set = (if (data.dataSetCount > 0) data.getDataSetByIndex(0) else null) as? CustomBarDataSet ?: return
        val trans = barChart.getTransformer(set.axisDependency)
        val labelY = mViewPortHandler.contentBottom() + Utils.convertDpToPixel(18f)
        val axisColor = barChart.xAxis.textColor
        for (i in 0 until set.entryCount) {
            val day = set.getEntryForIndex(i).x.toInt()
            val x = trans.xToPixel(day.toFloat())
            val selected = day == set.selectedIndex
            labelPaint.color = when {
                selected && colorBottomHighlight != 0 -> colorBottomHighlight
                !selected && colorBottom != 0 -> colorBottom
                else -> axisColor
            }
            labelPaint.typeface = barChart.xAxis.typeface
            c.drawText(dayNames.getOrElse(day) { "" }, x, labelY, labelPaint)
            if (selected && set.isShowBottomIndicator) {
                val size = Utils.convertDpToPixel(5f)
                val top = labelY + Utils.convertDpToPixel(6f)
                trianglePath.reset()
                trianglePath.moveTo(x, top)
                trianglePath.lineTo(x - size, top + size)
                trianglePath.lineTo(x + size, top + size)
                trianglePath.close()
                trianglePaint.color = set.triangleColor
                c.drawPath(trianglePath, trianglePaint)
            }
        }
    }
}

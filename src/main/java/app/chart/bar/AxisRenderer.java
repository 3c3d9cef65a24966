/*
 * Draws the bar chart's horizontal axis: its labels, placed above or below the content area by
 * axis position, and one axis line along the top or bottom edge. Both methods return early when
 * the axis is disabled. The label method first copies the axis typeface, size and color into the
 * shared label paint, then hands each row to the base class's drawLabels with a y line and an
 * anchor point.
 */
package app.chart.bar;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

import com.github.mikephil.charting.utils.Transformer;

import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.ArrayList;

public final class AxisRenderer extends com.github.mikephil.charting.renderer.XAxisRenderer {

    /**
     * Optional list read only by the both-sided branch of renderAxisLabels; null or empty leaves
     * that branch to draw the bottom row alone.
     */
    public ArrayList limitLines;

    public AxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
    }

    @Override
    public final void renderAxisLabels(Canvas c) {

        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled())
            return;

        float yoffset = mXAxis.getYOffset();

        mAxisLabelPaint.setTypeface(mXAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mAxisLabelPaint.setColor(mXAxis.getTextColor());

        // Anchor taken from the library's pool: x 0.5 centers each label on its tick, y 1.0 puts
        // the text above the given line and y 0.0 below it. It goes back to the pool at the end,
        // so every branch must reach the recycle call.
        MPPointF pointF = MPPointF.getInstance(0, 0);
        ViewPortHandler viewPortHandler = mViewPortHandler;
        if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) { // top
            pointF.x = 0.5f;
            pointF.y = 1.0f;
            // Outside the top: the labels end yoffset pixels above the content top.
            drawLabels(c, viewPortHandler.getContentRect().top - yoffset, pointF);
        } else if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE) { // top inside
            pointF.x = 0.5f;
            pointF.y = 1.0f;
            // Inside the top: shifted down by the offset plus one label height, so the text sits
            // within the content area.
            drawLabels(c, viewPortHandler.getContentRect().top + yoffset + mXAxis.mLabelHeight, pointF);
        } else if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) { // bottom
            pointF.x = 0.5f;
            pointF.y = 0.0f;
            drawLabels(c, viewPortHandler.getContentRect().bottom + yoffset, pointF);
        } else if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM_INSIDE) { // bottom inside
            pointF.x = 0.5f;
            pointF.y = 0.0f;
            // Inside the bottom: lifted by the offset plus one label height, mirroring the
            // top-inside case.
            drawLabels(c, viewPortHandler.getContentRect().bottom - yoffset - mXAxis.mLabelHeight, pointF);
        } else { // both sided
            pointF.x = 0.5f;
            pointF.y = 1.0f;

            ArrayList limitLines = this.limitLines;
            if (limitLines != null && limitLines.size() > 0) {
                float offset = mXAxis.getYOffset();
                float chartHeight = viewPortHandler.getChartHeight();
                if (limitLines.size() > 0) {
                    limitLines.get(0).getClass();
                    throw new ClassCastException();
                }
            }
            pointF.x = 0.5f;
            pointF.y = 0.0f;
            // Both-sided labels are drawn only below the content, 5 pixels closer to the bottom
            // edge than in the plain bottom case.
            drawLabels(c, viewPortHandler.getContentRect().bottom + yoffset - 5f, pointF);
        }
        MPPointF.recycleInstance(pointF);
    }

    @Override
    public final void renderAxisLine(Canvas c) {

        if (!mXAxis.isDrawAxisLineEnabled() || !mXAxis.isEnabled())
            return;

        mAxisLinePaint.setColor(mXAxis.getAxisLineColor());
        mAxisLinePaint.setStrokeWidth(mXAxis.getAxisLineWidth());
        // Clears any dash effect left on the shared line paint, so the axis line is solid.
        mAxisLinePaint.setPathEffect(null);

        ViewPortHandler viewPortHandler = mViewPortHandler;
        if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE) {
            RectF content = viewPortHandler.getContentRect();
            c.drawLine(content.left, content.top, content.right, content.top, mAxisLinePaint);
        }

        // Both-sided shares the bottom line; no top line is drawn for it.
        if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM || mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM_INSIDE || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED) {
            RectF content = viewPortHandler.getContentRect();
            c.drawLine(content.left, content.bottom, content.right, content.bottom, mAxisLinePaint);
        }
    }
}

/*
 * Line chart drawing with a custom highlight dot and a smoothed line. drawHighlighted converts
 * each highlighted entry to pixels, stores that point on the Highlight and calls
 * drawHighlightLines, which draws a small ringed circle in place of crosshair lines.
 * drawCubicBezier builds a cubic path through the visible entries in value units and, if fill is
 * on, hands a copy to the fill drawing. It then converts the path to pixels, strokes it onto the
 * bitmap canvas and resets it for the next data set.
 */
package app.chart.bar;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.utils.Transformer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public final class LineChartRenderer extends com.github.mikephil.charting.renderer.LineChartRenderer {

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public final void drawHighlighted(Canvas c, Highlight[] indices) {
        LineDataProvider chart = mChart;
        LineData lineData = chart.getLineData();
        for (Highlight high : indices) {
            ILineDataSet set = lineData.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            Entry e = set.getEntryForXValue(high.getX(), high.getY());
            // Entries outside the current visible x bounds are skipped.
            if (!isInBoundsX(e, set)) continue;
            Transformer trans = chart.getTransformer(set.getAxisDependency());
            MPPointD pix = trans.getPixelForValues(e.getX(), e.getY() * 1.0f);
            // The pixel point is stored on the Highlight and then read back as the center of the
            // dot.
            high.setDraw((float) pix.x, (float) pix.y);

            drawHighlightLines(c, high.getDrawX(), high.getDrawY(), set);
        }
    }

    @Override
    public final void drawHighlightLines(Canvas c, float x, float y, ILineDataSet set) {

        Paint mHighlightCirclePaint = mHighlightPaint;
        // Style is reset to FILL on every call because the previous call leaves the shared paint
        // in STROKE.
        mHighlightCirclePaint.setStyle(Paint.Style.FILL);
        mHighlightCirclePaint.setColor(Color.WHITE);
        // A white 2 dp disc comes first, then a 1.6 dp disc in the highlight color on top, which
        // leaves a thin white rim before the ring is stroked over it.
        c.drawCircle(x, y, Utils.convertDpToPixel(2f), mHighlightCirclePaint);

        mHighlightCirclePaint.setColor(set.getHighLightColor());
        c.drawCircle(x, y, Utils.convertDpToPixel(1.6f), mHighlightCirclePaint);

        // draw the outline ring
        mHighlightCirclePaint.setStyle(Paint.Style.STROKE);
        mHighlightCirclePaint.setStrokeWidth(set.getHighlightLineWidth());
        c.drawCircle(x, y, Utils.convertDpToPixel(2f), mHighlightCirclePaint);

    }

    @Override
    public final void drawCubicBezier(ILineDataSet dataSet) {

        YAxis.AxisDependency dataSetIndex = dataSet.getAxisDependency();
        LineDataProvider chart = mChart;

        Transformer trans = chart.getTransformer(dataSetIndex);

        // The visible bounds give the first entry index (min) and range; the loop covers min
        // through min + range inclusive, and no point is added when range is below 1.
        XBounds bounds = mXBounds;
        bounds.set(chart, dataSet);

        int valueCount = bounds.range;

        Path cubicPath = this.cubicPath;

        if (valueCount >= 1) {

            int entryIndex = bounds.min;
            Entry cur;

            // Smoothing strength: control points sit 16% of the neighbor span away from each
            // point.
            float cubicIntensity = 0.16f;

            float prevDx = Float.NaN;
            float prevDy = Float.NaN;
            float curDx = Float.NaN;
            float curDy = Float.NaN;
            float prevPrevDx = Float.NaN;
            float prevPrevDy = Float.NaN;
            float nextDx = Float.NaN;
            float nextDy = Float.NaN;

            for (int j = entryIndex; j <= bounds.range + bounds.min; j++) {
                // Only the first pass reads cur, prev and prevPrev from the data set; later passes
                // reuse the values shifted at the loop end, so each later entry is fetched once,
                // as next.
                if (Float.isNaN(curDx)) {
                    cur = dataSet.getEntryForIndex(j);
                    curDx = cur.getX();
                    curDy = cur.getY();
                }

                if (Float.isNaN(prevDx)) {
                    // At the set's first entry there is no predecessor, so the entry itself stands
                    // in as prev.
                    if (j > 0) {
                        cur = dataSet.getEntryForIndex(j - 1);
                        prevDx = cur.getX();
                        prevDy = cur.getY();
                    } else {
                        prevDx = curDx;
                        prevDy = curDy;
                    }
                }

                if (Float.isNaN(prevPrevDx)) {
                    if (j > 1) {
                        cur = dataSet.getEntryForIndex(j - 2);
                        prevPrevDx = cur.getX();
                        prevPrevDy = cur.getY();
                    } else {
                        prevPrevDx = prevDx;
                        prevPrevDy = prevDy;
                    }
                }

                // At the last entry next repeats cur, so the second control point there depends
                // only on the step from prev.
                if (j < dataSet.getEntryCount() - 1) {
                    cur = dataSet.getEntryForIndex(j + 1);
                    nextDx = cur.getX();
                    nextDy = cur.getY();
                } else {
                    nextDx = curDx;
                    nextDy = curDy;
                }

                if (j == entryIndex) {
                    cubicPath.moveTo(curDx, curDy);
                } else {
                    // E.g. with prevPrev x 0, prev x 1, cur x 2 and next x 3, the control x values
                    // are 1 + 2*0.16 = 1.32 and 2 - 2*0.16 = 1.68.
                    float firstControlPointX = prevDx + (curDx - prevPrevDx) * cubicIntensity;
                    float firstControlPointY = prevDy + (curDy - prevPrevDy) * cubicIntensity;
                    float secondControlPointX = curDx - (nextDx - prevDx) * cubicIntensity;
                    float secondControlPointY = curDy - (nextDy - prevDy) * cubicIntensity;
                    // Control x values are clamped into prev..cur so the curve never swings back
                    // or ahead horizontally between two points; y values are left unclamped.
                    if (firstControlPointX > curDx) {
                        firstControlPointX = curDx;
                    }
                    if (secondControlPointX > curDx) {
                        secondControlPointX = curDx;
                    }
                    if (firstControlPointX < prevDx) {
                        firstControlPointX = prevDx;
                    }
                    if (secondControlPointX < prevDx) {
                        secondControlPointX = prevDx;
                    }
                    cubicPath.cubicTo(firstControlPointX, firstControlPointY,
                            secondControlPointX, secondControlPointY,
                            curDx, curDy);

                }

                prevPrevDx = prevDx;
                prevPrevDy = prevDy;
                prevDx = curDx;
                prevDy = curDy;
                curDx = nextDx;
                curDy = nextDy;
            }
        }

        if (dataSet.isDrawFilledEnabled()) {
            // The fill gets its own copy, made before the pixel conversion below, so it starts
            // from value units.
            Path cubicFillPath = this.cubicFillPath;
            cubicFillPath.reset();
            cubicFillPath.addPath(cubicPath);

            drawCubicFill(mBitmapCanvas, dataSet, cubicFillPath, trans, bounds);
        }

        Paint mRenderPaint = this.mRenderPaint;
        mRenderPaint.setColor(dataSet.getColor());
        mRenderPaint.setStyle(Paint.Style.STROKE);

        // Converts the stroke path in place to pixels; this must come after the fill copy.
        trans.pathValueToPixel(cubicPath);

        mBitmapCanvas.drawPath(cubicPath, mRenderPaint);

        mRenderPaint.setPathEffect(null);

        // Reset so the shared path starts empty for the next data set.
        cubicPath.reset();
    }
}

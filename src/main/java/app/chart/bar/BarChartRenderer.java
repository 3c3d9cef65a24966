/*
 * Bar drawing for a chart whose data sets are all StackedBarDataSet instances. drawDataSet
 * converts a set's bars to pixel rectangles and fills the ones inside the set's stack range as
 * rounded paths. drawHighlighted recolors a bar by redrawing its set with the highlight paint.
 * drawValues reuses the pixel buffers left by drawDataSet to draw a rounded base under each bar
 * plus either an x label or a filled overlay. The highlighting flag is the shared state that
 * switches drawDataSet between the normal and highlight paints.
 */
package app.chart.bar;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import com.github.mikephil.charting.utils.Transformer;

import androidx.core.content.res.ResourcesCompat;

import app.util.AppUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;

import com.github.mikephil.charting.model.GradientColor;

import com.github.mikephil.charting.charts.BarChart;

import java.util.ArrayList;

public final class BarChartRenderer extends com.github.mikephil.charting.renderer.BarChartRenderer {

    /**
     * X value of the entry highlighted last; compared with the set's highlightValue and stack
     * range to choose the highlight color.
     */
    public float currentX;
    /** True while drawHighlighted draws the data set again, in the highlight paint. */
    private boolean highlighting;
    /**
     * Must be assigned before drawValues runs, which loads the label typeface and text color
     * through it.
     */
    public Context context;

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public final void drawHighlighted(Canvas c, Highlight[] indices) {
        BarDataProvider barChart = mChart;
        BarData barData = barChart.getBarData();
        for (Highlight high : indices) {
            // Every data set is cast to StackedBarDataSet, so the chart must hold only that type.
            StackedBarDataSet set = (StackedBarDataSet) barData.getDataSetByIndex(high.getDataSetIndex());

            if (set == null || !set.isHighlightEnabled())
                continue;

            BarEntry e = (BarEntry) set.getEntryForXValue(high.getX(), high.getY());

            if (isInBoundsX(e, set)) {
                Transformer trans = barChart.getTransformer(set.getAxisDependency());

                float x = e.getX();
                currentX = x;

                // highlight color only for values inside the stack range
                int color = set.highlightValue == currentX ? set.getHighLightColor() : set.getColor();

                // Outside stackMin..stackMax the color becomes 0, which is fully transparent, so
                // the redraw shows nothing; e.g. with a range of 2 to 6, an entry at x 7 gets no
                // visible highlight.
                if (currentX < set.stackMin || currentX > set.stackMax) {
                    color = 0;
                }
                mHighlightPaint.setColor(color);

                float halfDataSetSpacing = barData.getBarWidth() / 2;
                // Fills mBarRect with the bar's pixel rectangle, so its top center can be stored
                // on the Highlight as the draw point.
                prepareBarHighlight(e.getX(), e.getY(), 0f, halfDataSetSpacing, trans);

                high.setDraw(mBarRect.centerX(), mBarRect.top);

                // The flag must be cleared right after the redraw; otherwise later normal draws
                // would keep using the highlight paint.
                highlighting = true;
                drawDataSet(c, set, high.getDataSetIndex());
                highlighting = false;
            }
        }
    }

    @Override
    public final void drawValues(Canvas canvas) {
        java.util.List stackedBarSets;

        BarDataProvider chart = mChart;
        stackedBarSets = chart.getBarData().getDataSets();

        // The value text height plus 25 dp gives the offset that pushes labels below the rounded
        // base.
        float bottomTagBorder = Utils.convertDpToPixel(25f);

        for (int i = 0; i < chart.getBarData().getDataSetCount(); i++) {
            StackedBarDataSet dataSet = (StackedBarDataSet) stackedBarSets.get(i);
            applyValueTextStyle(dataSet);

            Paint paint = mValuePaint;
            float yOffset = Utils.calcTextHeight(paint, AppUtils.decodeString("", ""));

            yOffset = bottomTagBorder + yOffset;

            // Reads the pixel buffer that drawDataSet filled for set i; each bar takes four
            // floats: left, top, right, bottom.
            BarBuffer buffer = mBarBuffers[i];
            ViewPortHandler viewPortHandler = mViewPortHandler;

            for (int j = 0; j < buffer.buffer.length * 1.0f; j += 4) {

                float x = (buffer.buffer[j] + buffer.buffer[j + 2]) / 2f;

                // The loop ends at the first bar whose center is past the right edge; bars whose
                // top is outside the vertical range or whose center is left of the view are
                // skipped.
                if (!viewPortHandler.isInBoundsRight(x))
                    break;

                if (!viewPortHandler.isInBoundsY(buffer.buffer[j + 1]))
                    continue;

                if (!viewPortHandler.isInBoundsLeft(x))
                    continue;

                // Bar j/4 maps to entry j/4, and the label shows that entry's x value, not its y.
                BarEntry model = (BarEntry) dataSet.getEntryForIndex(j / 4);
                float amount = model.getX();

                paint.setTextAlign(Paint.Align.CENTER);
                Typeface typeface = ResourcesCompat.getFont(context, 2131296263);
                paint.setTypeface(typeface);
                paint.setTextSize(Utils.convertDpToPixel(13f));

                String xAmount = dataSet.getValueFormatter().getFormattedValue(amount);

                float left = buffer.buffer[j];
                float top = buffer.buffer[j + 1];
                float right = buffer.buffer[j + 2];
                float bottom = buffer.buffer[j + 3];

                RectF barRect = new RectF(left, top, right, bottom);
                // Corner radius is a quarter of the bar width, e.g. a 40 px bar gets 10 px
                // corners.
                float radius = barRect.width() / 4;

                Path borderPath;
                if (barRect.height() > 0) {
                    Path path = new Path();
                    borderPath = new Path();
                    // Tall bar: the base is a separate shape hanging from the bar bottom down one
                    // bar width, with square top corners (the first four radii) and rounded bottom
                    // ones; the filled variant starts 1 px higher so it overlaps the bar.
                    if(barRect.height() > barRect.width()) {
                        RectF roundRect = new RectF(barRect.left, barRect.bottom - 1f, barRect.right, barRect.bottom + barRect.width());
                        RectF roundRectMargin = new RectF(barRect.left, barRect.bottom, barRect.right, barRect.bottom + barRect.width());
                        float[] dataRadius = {0f, 0f, 0f, 0f, radius, radius, radius, radius};

                        path.addRoundRect(roundRect, dataRadius, Path.Direction.CW);
                        borderPath.addRoundRect(roundRectMargin, new float[]{0f, 0f, 0f, 0f, radius, radius, radius, radius}, Path.Direction.CW);
                    }
                    else {
                        // Short bar: the shape runs from the bar top to one width below its bottom
                        // and is rounded on all corners.
                        RectF roundRect = new RectF(barRect.left, barRect.bottom - barRect.height(), barRect.right, barRect.bottom + barRect.width());
                        RectF roundRectMargin = new RectF(barRect.left, barRect.bottom - barRect.height(), barRect.right, barRect.bottom + barRect.width());
                        float[] dataRadius = {radius, radius, radius, radius, radius, radius, radius, radius};

                        path.addRoundRect(roundRect, dataRadius, Path.Direction.CW);
                        borderPath.addRoundRect(roundRectMargin, new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, Path.Direction.CW);
                    }
                }
                else {
                    // Zero-height bar: only a rounded block one width tall under the baseline, and
                    // both paths refer to the same object.
                    RectF barRectZero = new RectF(barRect.left, barRect.bottom, barRect.right, barRect.bottom + barRect.width());
                    Path path = new Path();
                    path.addRoundRect(barRectZero, new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, Path.Direction.CW);
                    borderPath = path;
                }

                Paint chartPaint = mRenderPaint;
                int chartColor = dataSet.getColor();
                chartPaint.setColor(chartColor);

                Paint shadowPaint = mShadowPaint;
                int shadowColor = dataSet.getBarShadowColor();
                shadowPaint.setColor(shadowColor);

                paint.setFakeBoldText(false);
                paint.setColor(androidx.core.content.ContextCompat.getColor(context, 2131100517));

                boolean drawBar = ((BarChart) mChart).isDrawBarShadowEnabled();

                // The rounded base is drawn in the shadow color only when the chart's bar shadow
                // is enabled.
                if (drawBar) {
                    canvas.drawPath(borderPath, shadowPaint);
                }

                // When showLabels is false, the x text is centered at the bar bottom plus its
                // width plus half the offset, below the base. When it is true, the base is filled
                // with the set color only if the entry at the same x in data set 1 has a smaller
                // y, so this branch needs at least two data sets.
                if (!dataSet.showLabels) {
                    canvas.drawText(xAmount, x, barRect.width() + (0.5f * yOffset + bottom), paint);
                } else if (barRect.height() > 0 && borderPath != null
                        && ((BarEntry) ((StackedBarDataSet) stackedBarSets.get(1)).getEntryForXValue(amount, 0f)).getY() < model.getY()) {
                    canvas.drawPath(borderPath, chartPaint);
                }
            }
        }
    }

    @Override
    public final void drawDataSet(Canvas c, IBarDataSet barDataSet, int index) { StackedBarDataSet dataSet = (StackedBarDataSet) barDataSet;

        BarDataProvider barChart = mChart;

        Transformer trans = barChart.getTransformer(dataSet.getAxisDependency());

        Paint borderPaint = mBarBorderPaint;
        borderPaint.setColor(dataSet.getBarBorderColor());
        borderPaint.setStrokeWidth(Utils.convertDpToPixel(0f));

        mShadowPaint.setColor(dataSet.getBarShadowColor());

        BarBuffer buffer = mBarBuffers[index];
        ((BarLineChartBase<?>) barChart).isInverted(dataSet.getAxisDependency());
        float barWidth = barChart.getBarData().getBarWidth();
        // Feeding lays out one rectangle per entry in value units, then pointValuesToPixel
        // converts them in place to screen pixels; drawValues later reads these same pixel values.
        buffer.setBarWidth(barWidth);
        buffer.feed(dataSet);
        trans.pointValuesToPixel(buffer.buffer);

        ViewPortHandler viewPortHandler = mViewPortHandler;

        for (int j = 0; j < buffer.buffer.length;) {

            // A bar whose right edge is left of the view is skipped; once a bar's left edge passes
            // the right side, the loop ends.
            if (!viewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
                j += 4;
                continue;
            }

            if (!viewPortHandler.isInBoundsRight(buffer.buffer[j]))
                break;

            // One-based bar position, compared inclusively with the stack range: with stackMin 3
            // and stackMax 5, only the bars at j 8, 12 and 16 are drawn.
            int xAxisIndex = j / 4 + 1;

            // only bars inside the stack range are drawn
            if (!(xAxisIndex >= dataSet.stackMin && xAxisIndex <= dataSet.stackMax)) {
                j += 4;
                continue;
            }

            float squaredX1 = buffer.buffer[j];
            float squaredY1 = buffer.buffer[j + 1];
            float squaredX2 = buffer.buffer[j + 2];
            float squaredY2 = buffer.buffer[j + 3];
            RectF squaredBar = new RectF(squaredX1, squaredY1, squaredX2, squaredY2);

            GradientColor gradColor = dataSet.getGradientColor();
            // While highlighting, the color set by drawHighlighted is kept. The shader is cleared
            // for each bar so a gradient from an earlier bar does not carry over.
            Paint chartPaint = highlighting ? mHighlightPaint : mRenderPaint;
            chartPaint.setShader(null);
            if (!highlighting) chartPaint.setColor(dataSet.getColor());
            // The gradient runs vertically from the bar top to its bottom along the left edge and
            // is clamped beyond those points.
            if (gradColor != null) {
                float startX = buffer.buffer[j];
                float startY = buffer.buffer[j + 1];
                float endX = buffer.buffer[j];
                float endY = buffer.buffer[j + 3];
                int startColor = gradColor.getStartColor();
                Shader.TileMode gradMode = Shader.TileMode.CLAMP;
                int endColor = gradColor.getEndColor();
                Shader linGradient = new LinearGradient(startX, startY, endX, endY, startColor, endColor, gradMode);
                chartPaint.setShader(linGradient);
            }

            // All four corners are rounded with a quarter of the bar width.
            float r = squaredBar.width() / 4;
            float[] cornerRadius = new float[] {r, r, r, r, r, r, r, r};
            Path roundPath = new Path();
            roundPath.addRoundRect(squaredBar, cornerRadius, Path.Direction.CW);

            c.drawPath(roundPath, chartPaint);

            j += 4;
        }
    }


    /** The corner radius the month chart asks for (0: square bars). */
    public float radius;
}

/*
 * Draws each bar as a rectangle with every corner rounded by a quarter of the bar width, reading
 * the extra fields of StackedBarDataSet. drawDataSet turns a set into pixel rectangles through its
 * bar buffer and fills one rounded path per visible bar whose one-based position falls within
 * stackMin..stackMax. drawValues reuses those buffers to place a cap under each bar, a shadow when
 * enabled, and either a label or a refill of the cap. drawHighlighted sets the highlight paint's
 * color and calls drawDataSet again with the highlighting flag up.
 */
package app.chart.bar;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import com.github.mikephil.charting.utils.Transformer;

import androidx.core.content.res.ResourcesCompat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.github.mikephil.charting.model.GradientColor;

import com.github.mikephil.charting.charts.BarChart;

import java.util.ArrayList;

/**
 * This class is responsible for rendering a round bar
 */
public final class RoundedBarRenderer extends com.github.mikephil.charting.renderer.BarChartRenderer {

    /**
     * Given by the constructor; drawValues loads the label font and text color through it.
     */
    public final Context context;
    /**
     * X of the entry drawHighlighted handled last, kept across calls.
     */
    public float currentX = 0.00f;
    /** True while drawHighlighted draws the data set again, in the highlight paint. */
    private boolean highlighting;

    public RoundedBarRenderer(Context context, BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        this.context = context;
    }

    /**
     * For each highlight, mHighlightPaint gets the set's highlight color if highlightValue matches
     * the entry's x, and the set's color if not. It gets 0, fully transparent, if x is below
     * stackMin or above stackMax. The whole set is then redrawn in that color; with stackMin 0 and
     * stackMax 7, an entry at x 8 is redrawn invisibly.
     */
    @Override
    public final void drawHighlighted(Canvas c, Highlight[] indices) {
        final BarDataProvider chart = mChart;
        BarData barData = chart.getBarData();

        for (Highlight high : indices) {
            StackedBarDataSet set = (StackedBarDataSet) barData.getDataSetByIndex(high.getDataSetIndex());

            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }

            // The highlight's y picks among entries sharing an x.
            BarEntry e = (BarEntry) set.getEntryForXValue(high.getX(), high.getY());

            if (!isInBoundsX(e, set)) {
                continue;
            }

            Transformer trans = chart.getTransformer(set.getAxisDependency());

            float y = e.getY();

            currentX = e.getX();
            int bh = (set.highlightValue == currentX) ? set.getHighLightColor() : set.getColor();
            // Compared by x here, whereas drawDataSet compares bar positions counted from 1.
            if(currentX < set.stackMin || currentX > set.stackMax) {
                bh = 0;
            }
            mHighlightPaint.setColor(bh);

            float halfBarWidth = barData.getBarWidth() / 2.0f;

            // Only used to get the pixel top center of the bar for the marker point.
            prepareBarHighlight(e.getX(), y, 0f, halfBarWidth, trans);

            RectF bar = mBarRect;

            final float left = bar.centerX();
            final float top = bar.top;

            high.setDraw(left, top);

            // While the flag is up, drawDataSet uses mHighlightPaint and does not reset its color,
            // so all visible bars of the set take it, not just this entry. Clearing the flag
            // afterwards restores mRenderPaint for normal draws.
            highlighting = true;
            drawDataSet(c, set, high.getDataSetIndex());
            highlighting = false;
        }
    }

    /**
     * Depends on mBarBuffers still holding the pixel rectangles from the latest drawDataSet pass,
     * four floats per bar in left, top, right, bottom order. For each bar in the view port it
     * builds a cap path beneath the bar and paints it with the shadow paint if the chart draws bar
     * shadows. It then either writes a label or refills the cap.
     */
    @Override
    public final void drawValues(Canvas canvas) {
        final BarDataProvider chart = mChart;
        java.util.List dataSets = chart.getBarData().getDataSets();
        float offset = Utils.convertDpToPixel(12f);

        for (int i = 0; i < chart.getBarData().getDataSetCount(); i++) {
            final StackedBarDataSet dataSet = (StackedBarDataSet) dataSets.get(i);

            applyValueTextStyle(dataSet);

            Paint textPaint = mValuePaint;

            // The current value paint's text height plus 12 dp; half of it goes between cap and
            // label.
            float yOffset = Utils.calcTextHeight(textPaint, strings.StringDecoder.decodeString("", ""))
                    + offset;

            final BarBuffer buffer = mBarBuffers[i];
            for(int j = 0; j < buffer.buffer.length * 1; j+=4) {
                float left = buffer.buffer[j];
                float right = buffer.buffer[j+2];
                float top = buffer.buffer[j+1];
                float bottom = buffer.buffer[j+3];

                float x = (left + right) / 2.0f;
                ViewPortHandler viewPortHandler = mViewPortHandler;
                // Once a bar's center is past the right edge, every later bar is too, so the loop
                // stops.
                if (!viewPortHandler.isInBoundsRight(x)) {
                    break;
                }
                if (!viewPortHandler.isInBoundsY(top) || !viewPortHandler.isInBoundsLeft(x)) {
                    continue;
                }

                // Entry index is j / 4, e.g. j = 12 is the fourth entry; the label formats its x.
                BarEntry e = (BarEntry) dataSet.getEntryForIndex(j / 4);

                String formatString = "";
                float value = e.getX();
                formatString = dataSet.getValueFormatter().getFormattedValue(value);

                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setTypeface(ResourcesCompat.getFont(context, 2131296263));
                textPaint.setTextSize(Utils.convertDpToPixel(13f));

                float leftFloat = buffer.buffer[j];
                float leftTopFloat = buffer.buffer[j+1];
                float rightFloat = buffer.buffer[j+2];
                float bottomFloat = buffer.buffer[j+3];
                RectF barRoundedHeightRect = new RectF(leftFloat, leftTopFloat, rightFloat, bottomFloat);



                // A quarter of the width: a 24 px bar gets 6 px corners rather than a semicircle.
                final float radius = barRoundedHeightRect.width() / 4;
                Path path = null;
                // With positive height, the path is a cap as tall as the bar is wide, under the
                // bottom edge. For a bar taller than it is wide, the cap's top corners stay
                // square. For a shorter bar, the cap reaches up to the bar's top with all corners
                // rounded.
                if (barRoundedHeightRect.height() > 0) {
                    Path path2 = new Path();
                    path = new Path();
                    if (barRoundedHeightRect.height() > barRoundedHeightRect.width()) {
                        path2.addRoundRect(new RectF(barRoundedHeightRect.left, (barRoundedHeightRect.bottom) - 1,
                                        barRoundedHeightRect.right, (barRoundedHeightRect.bottom) + barRoundedHeightRect.width()),
                                new float[]{0, 0, 0, 0, radius, radius, radius, radius}, Path.Direction.CW);
                        path.addRoundRect(new RectF(barRoundedHeightRect.left, barRoundedHeightRect.bottom,
                                        barRoundedHeightRect.right, (barRoundedHeightRect.bottom) + barRoundedHeightRect.width()),
                                new float[]{0, 0, 0, 0, radius, radius, radius, radius}, Path.Direction.CW);
                    } else {
                        float bottomFloat2 = barRoundedHeightRect.bottom - barRoundedHeightRect.height();
                        path2.addRoundRect(new RectF(barRoundedHeightRect.left, bottomFloat2,
                                        barRoundedHeightRect.right, (barRoundedHeightRect.bottom) + barRoundedHeightRect.width()),
                                new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, Path.Direction.CW);
                        path.addRoundRect(new RectF(barRoundedHeightRect.left, barRoundedHeightRect.bottom - barRoundedHeightRect.height(),
                                        barRoundedHeightRect.right, (barRoundedHeightRect.bottom) + barRoundedHeightRect.width()),
                                new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, Path.Direction.CW);
                    }
                } else {
                    // Even a bar with no positive height gets a rounded cap below its bottom.
                    Path path3 = new Path();
                    path3.addRoundRect(new RectF(barRoundedHeightRect.left, barRoundedHeightRect.bottom,
                                    barRoundedHeightRect.right, (barRoundedHeightRect.bottom) + barRoundedHeightRect.width()),
                            new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, Path.Direction.CW);
                    path = path3;
                }
                Paint barPaint = mRenderPaint;
                barPaint.setColor(dataSet.getColor());
                Paint shadowPaint = mShadowPaint;
                shadowPaint.setColor(dataSet.shadowColor);
                textPaint.setFakeBoldText(false);
                textPaint.setColor(androidx.core.content.ContextCompat.getColor(context, 2131100517));


                if (((BarChart) chart).isDrawBarShadowEnabled()) {
                    canvas.drawPath(path, shadowPaint);
                }

                // Label baseline is bottom plus width plus half of yOffset: bottom 300, width 16
                // and yOffset 36 give 334.
                if (!dataSet.showLabels) {
                    // value label below the bar
                    canvas.drawText(formatString, x, bottom + (rightFloat - leftFloat) + ((yOffset * 0.5f)), textPaint);
                } else {
                    // redraw the bar when the second data set is lower at the same x
                    boolean canDraw = barRoundedHeightRect.height() > 0;
                    // Data set 1 is read for every set with showLabels true, so the chart needs at
                    // least two sets then.
                    if (canDraw && path != null
                            && ((BarEntry) ((StackedBarDataSet) dataSets.get(1)).getEntryForXValue(e.getX(), 0f)).getY() < e.getY()) {
                        canvas.drawPath(path, barPaint);
                    }
                }



            }
        }
    }

    /**
     * Skips bars left of the view port and bars whose position, counted from 1, is outside
     * stackMin..stackMax, and returns at the first bar starting beyond the right edge. Example:
     * stackMin 2 and stackMax 4 draw only the bars at i = 4, 8 and 12.
     */
    @Override
    public final void drawDataSet(Canvas c, IBarDataSet barDataSet, int index) { StackedBarDataSet dataSet = (StackedBarDataSet) barDataSet;
        BarDataSet dataSetImpl = dataSet;
        Transformer trans = mChart.getTransformer(dataSetImpl.getAxisDependency());
        Paint paint = mBarBorderPaint;
        paint.setColor(dataSet.strokeColor);
        paint.setStrokeWidth(Utils.convertDpToPixel(0.0f));
        mShadowPaint.setColor(dataSet.shadowColor);
        float progress = 1f;
        final BarBuffer buffer = mBarBuffers[index];
        ((BarLineChartBase<?>) mChart).isInverted(dataSetImpl.getAxisDependency());
        buffer.setBarWidth(mChart.getBarData().getBarWidth());
        buffer.feed(dataSet);
        trans.pointValuesToPixel(buffer.buffer);

        int i = 0;

        while (i < buffer.buffer.length * progress) {
            if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[i + 2])) {
                i += 4;
            } else if (mViewPortHandler.isInBoundsRight(buffer.buffer[i])) {
                if (((float) ((i / 4) + 1)) < dataSet.stackMin || ((float) ((i / 4) + 1)) > dataSet.stackMax) {
                    i += 4;
                } else {
                    RectF rect = new RectF(buffer.buffer[i], buffer.buffer[i + 1],
                            buffer.buffer[i + 2],
                            buffer.buffer[i + 3]);
                    GradientColor gradientColor = dataSetImpl.getGradientColor();
                    // Highlight draws keep the color drawHighlighted chose. Ordinary draws set the
                    // set color per bar, after any leftover shader is cleared.
                    Paint barPaint = highlighting ? mHighlightPaint : mRenderPaint;
                    barPaint.setShader(null);
                    if (!highlighting) barPaint.setColor(dataSet.getColor());
                    if (gradientColor != null) {
                        int length = dataSetImpl.getGradientColor().getStartColor();
                        // Top-to-bottom gradient across the bar from start color to end color,
                        // clamped outside that span.
                        barPaint.setShader(new LinearGradient(buffer.buffer[i], buffer.buffer[i + 1],
                                buffer.buffer[i],
                                buffer.buffer[i + 3], length,
                                dataSetImpl.getGradientColor().getEndColor(),
                                Shader.TileMode.CLAMP));
                    }
                    // Same quarter-width radius as the caps in drawValues.
                    final float radius = rect.width() / 4;
                    Path path = new Path();
                    path.addRoundRect(rect,
                            new float[]{radius, radius, radius, radius, radius, radius, radius, radius},
                            Path.Direction.CW);
                    c.drawPath(path, barPaint);
                    i += 4;
                }
            } else {
                return;
            }
        }
    }
}

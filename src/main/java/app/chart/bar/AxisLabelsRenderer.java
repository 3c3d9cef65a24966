/*
 * Draws the value-axis labels as plain text, one per axis entry, at vertical positions the base
 * renderer has already converted to pixels; only the text drawing step is replaced.
 */
package app.chart.bar;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.ViewPortHandler;

import com.github.mikephil.charting.utils.Transformer;

import android.graphics.Canvas;

public final class AxisLabelsRenderer extends com.github.mikephil.charting.renderer.YAxisRenderer {

    public AxisLabelsRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, yAxis, trans);
    }

    @Override
    protected final void drawYLabels(Canvas c, float pos, float[] labelPos, float alignment) {
        YAxis axis = mYAxis;
        // The first entry is skipped when the bottom label is off and the last when the top label
        // is off; e.g. five entries with only the bottom hidden draw indices 1 to 4.
        for (int index = !axis.isDrawBottomYLabelEntryEnabled() ? 1 : 0, count = axis.isDrawTopYLabelEntryEnabled() ? axis.mEntryCount : axis.mEntryCount - 1; index < count; index++) {
            String label = axis.getFormattedLabel(index);
            // labelPos holds x,y pairs, so an entry's y is at index*2+1, while x stays the fixed
            // column pos.
            c.drawText(label, pos, labelPos[index * 2 + 1] + alignment, mAxisLabelPaint);
        }
    }
}

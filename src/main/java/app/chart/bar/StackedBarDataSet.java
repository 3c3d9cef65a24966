/*
 * Bar data set holding the fields both bar renderers read: shadow and stroke colors, and the
 * stackMin..stackMax window of bars drawn. It also holds the highlightValue x that takes the
 * highlight color, and showLabels, which switches drawValues between a label and a cap refill. The
 * two shorter constructors run the three-argument one, then open the window to 0..7.
 */
package app.chart.bar;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import android.graphics.Color;

import java.util.ArrayList;

public final class StackedBarDataSet extends BarDataSet implements IBarDataSet {

    public final int shadowColor;
    public final int strokeColor;
    public final int stackCount;
    public final String[] stackLabels;
    public final int shadowAlpha;
    public float stackMin;
    public float stackMax;
    public float highlightValue;
    public boolean showLabels;

    /**
     * Sets showLabels false, so drawValues writes labels for this set.
     */
    public StackedBarDataSet(ArrayList<BarEntry> values) {
        this(values, null);
        stackMin = 0f;
        stackMax = 7f;
        highlightValue = 0f;
        showLabels = false;
    }

    /**
     * Sets showLabels true, so drawValues writes no labels for this set.
     */
    public StackedBarDataSet(ArrayList<BarEntry> yVals, int dataSetIndex) {
        this(yVals, null);
        stackMin = 0f;
        stackMax = 7f;
        highlightValue = 0f;
        showLabels = true;
    }

    /**
     * Called directly, it leaves stackMin and stackMax at 0, so drawDataSet skips every bar, since
     * positions start at 1.
     */
    public StackedBarDataSet(ArrayList<BarEntry> values, Object o) {
        super(values, "");
        stackCount = 1;
        shadowColor = Color.rgb(215, 215, 215);
        strokeColor = Color.BLACK;
        shadowAlpha = 120;
        stackLabels = new String[]{"Stack"};
        mHighLightColor = Color.rgb(0, 0, 0);

        for (int i = 0; i < values.size(); i++) {
            BarEntry e = values.get(i);
        }

        for (int i = 0; i < values.size(); i++) {
            BarEntry e = values.get(i);
        }
    }

    /**
     * Grows the x and y ranges from each entry's plain x and y. A null entry, or one with a NaN y,
     * is skipped, its x included.
     */
    @Override
    protected final void calcMinMax(BarEntry e) {
        BarEntry entry = (BarEntry) e;
        if (entry != null && !Float.isNaN(entry.getY())) {
            if (entry.getY() < mYMin)
                mYMin = entry.getY();

            if (entry.getY() > mYMax)
                mYMax = entry.getY();

            if (entry.getX() < mXMin)
                mXMin = entry.getX();

            if (entry.getX() > mXMax)
                mXMax = entry.getX();
        }
    }
}

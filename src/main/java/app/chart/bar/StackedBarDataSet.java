package app.chart.bar;

import android.graphics.Color;

import java.util.ArrayList;

public final class StackedBarDataSet extends f4.d_2 implements j4.a_2 {

    public final int shadowColor;
    public final int strokeColor;
    public final int stackCount;
    public final String[] stackLabels;
    public final int shadowAlpha;
    public float stackMin;
    public float stackMax;
    public float highlightValue;
    public boolean showLabels;

    public StackedBarDataSet(ArrayList<f4.b_2> values) {
        this(values, null);
        stackMin = 0f;
        stackMax = 7f;
        highlightValue = 0f;
        showLabels = false;
    }

    public StackedBarDataSet(ArrayList<f4.b_2> yVals, int dataSetIndex) {
        this(yVals, null);
        stackMin = 0f;
        stackMax = 7f;
        highlightValue = 0f;
        showLabels = true;
    }

    public StackedBarDataSet(ArrayList<f4.b_2> values, Object o) {
        super(values, "");
        stackCount = 1;
        shadowColor = Color.rgb(215, 215, 215);
        strokeColor = Color.BLACK;
        shadowAlpha = 120;
        stackLabels = new String[]{"Stack"};
        u = Color.rgb(0, 0, 0);

        for (int i = 0; i < values.size(); i++) {
            f4.b_2 e = values.get(i);
        }

        for (int i = 0; i < values.size(); i++) {
            f4.b_2 e = values.get(i);
        }
    }

    @Override
    public final void a(f4.f_2 e) {
        f4.b_2 entry = (f4.b_2) e;
        if (entry != null && !Float.isNaN(entry.a)) {
            if (entry.a < r)
                r = entry.a;

            if (entry.a > q)
                q = entry.a;

            if (entry.c < t)
                t = entry.c;

            if (entry.c > s)
                s = entry.c;
        }
    }
}

package app.chart.bar;

import A4.o;

import android.graphics.Canvas;

public final class AxisLabelsRenderer extends m4.i_2 {

    public AxisLabelsRenderer(n4.g_2 viewPortHandler, e4.j_2 yAxis, o trans) {
        super(viewPortHandler, yAxis, trans);
    }

    @Override
    public final void n(Canvas c, float pos, float[] labelPos, float alignment) {
        e4.j_2 axis = i;
        for (int index = !axis.F ? 1 : 0, count = axis.G ? axis.m : axis.m - 1; index < count; index++) {
            String label = axis.d(index);
            c.drawText(label, pos, labelPos[index * 2 + 1] + alignment, f);
        }
    }
}

package app.chart.bar;

import A4.o;

import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.ArrayList;

public final class AxisRenderer extends m4.h_2 {

    public ArrayList limitLines;

    public AxisRenderer(n4.g_2 viewPortHandler, e4.i_2 xAxis, o trans) {
        super(viewPortHandler, xAxis, trans);
    }

    @Override
    public final void o(Canvas c) {

        if (!i.a || !i.u)
            return;

        float yoffset = i.c;

        f.setTypeface(i.d);
        f.setTextSize(i.e);
        f.setColor(i.f);

        n4.c_2 pointF = n4.c_2.b(0, 0);
        n4.g_2 viewPortHandler = (n4.g_2) b;
        if (i.G == 1) { // top
            pointF.b = 0.5f;
            pointF.c = 1.0f;
            n(c, viewPortHandler.b.top - yoffset, pointF);
        } else if (i.G == 4) { // top inside
            pointF.b = 0.5f;
            pointF.c = 1.0f;
            n(c, viewPortHandler.b.top + yoffset + i.F, pointF);
        } else if (i.G == 2) { // bottom
            pointF.b = 0.5f;
            pointF.c = 0.0f;
            n(c, viewPortHandler.b.bottom + yoffset, pointF);
        } else if (i.G == 5) { // bottom inside
            pointF.b = 0.5f;
            pointF.c = 0.0f;
            n(c, viewPortHandler.b.bottom - yoffset - i.F, pointF);
        } else { // both sided
            pointF.b = 0.5f;
            pointF.c = 1.0f;

            ArrayList limitLines = this.limitLines;
            if (limitLines != null && limitLines.size() > 0) {
                float offset = this.c.E;
                float chartHeight = viewPortHandler.i;
                if (limitLines.size() > 0) {
                    limitLines.get(0).getClass();
                    throw new ClassCastException();
                }
            }
            pointF.b = 0.5f;
            pointF.c = 0.0f;
            n(c, viewPortHandler.b.bottom + yoffset - 5f, pointF);
        }
        n4.c_2.c(pointF);
    }

    @Override
    public final void p(Canvas c) {

        if (!i.t || !i.a)
            return;

        g.setColor(i.j);
        g.setStrokeWidth(i.k);
        g.setPathEffect(null);

        n4.g_2 viewPortHandler = (n4.g_2) b;
        if (i.G == 1 || i.G == 4) {
            RectF content = viewPortHandler.b;
            c.drawLine(content.left, content.top, content.right, content.top, g);
        }

        if (i.G == 2 || i.G == 5 || i.G == 3) {
            RectF content = viewPortHandler.b;
            c.drawLine(content.left, content.bottom, content.right, content.bottom, g);
        }
    }
}

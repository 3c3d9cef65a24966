package app.chart.bar;

import A4.o;

import Y.k_2;

import app.util.AppUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;

import androidx.recyclerview.widget.N_2;

import com.github.mikephil.charting.charts.BarChart;

import java.util.ArrayList;

public final class BarChartRenderer extends m4.b_2 {

    public float currentX;
    public Context context;

    public BarChartRenderer(i4.a_2 chart, b4.a_2 animator, n4.g_2 viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public final void o(Canvas c, h4.c_2[] indices) {
        i4.a_2 barChart = h;
        f4.a_2 barData = barChart.getBarData();
        for (h4.c_2 high : indices) {
            StackedBarDataSet set = (StackedBarDataSet) barData.c(high.f);

            if (set == null || !set.f)
                continue;

            f4.b_2 e = (f4.b_2) set.f(3, high.a, high.b);

            if (r(e, set)) {
                o trans = ((d4.a_2) barChart).i(set.e);

                float x = e.c;
                currentX = x;

                // highlight color only for values inside the stack range
                int color = set.highlightValue == currentX ? set.u : set.c();

                if (currentX < set.stackMin || currentX > set.stackMax) {
                    color = 0;
                }
                this.e.setColor(color);

                float halfDataSetSpacing = barData.j / 2;
                u(e.c, e.a, halfDataSetSpacing, trans);

                high.i = i.centerX();
                high.j = i.top;

                s(c, set, high.f);
            }
        }
    }

    @Override
    public final void p(Canvas canvas) {
        ArrayList stackedBarSets;

        i4.a_2 chart = h;
        stackedBarSets = chart.getBarData().i;

        float bottomTagBorder = n4.f_2.c(25f);

        for (int i = 0; i < chart.getBarData().d(); i++) {
            StackedBarDataSet dataSet = (StackedBarDataSet) stackedBarSets.get(i);
            l(dataSet);

            Paint paint = f;
            float yOffset = n4.f_2.a(paint, AppUtils.decodeString("", ""));

            yOffset = bottomTagBorder + yOffset;

            c4.a_2 buffer = j[i];
            n4.g_2 viewPortHandler = (n4.g_2) b;

            for (int j = 0; j < buffer.b.length * 1.0f; j += 4) {

                float x = (buffer.b[j] + buffer.b[j + 2]) / 2f;

                if (!viewPortHandler.b(x))
                    break;

                if (!viewPortHandler.c(buffer.b[j + 1]))
                    continue;

                if (!viewPortHandler.a(x))
                    continue;

                f4.b_2 model = (f4.b_2) dataSet.e(j / 4);
                float amount = model.c;

                paint.setTextAlign(Paint.Align.CENTER);
                Typeface typeface = k_2.a(context, 2131296263);
                paint.setTypeface(typeface);
                paint.setTextSize(n4.f_2.c(13f));

                String xAmount = dataSet.h().a(amount);

                float left = buffer.b[j];
                float top = buffer.b[j + 1];
                float right = buffer.b[j + 2];
                float bottom = buffer.b[j + 3];

                RectF barRect = new RectF(left, top, right, bottom);
                float radius = barRect.width() / 4;

                Path borderPath;
                if (barRect.height() > 0) {
                    Path path = new Path();
                    borderPath = new Path();
                    if(barRect.height() > barRect.width()) {
                        RectF roundRect = new RectF(barRect.left, barRect.bottom - 1f, barRect.right, barRect.bottom + barRect.width());
                        RectF roundRectMargin = new RectF(barRect.left, barRect.bottom, barRect.right, barRect.bottom + barRect.width());
                        float[] dataRadius = {0f, 0f, 0f, 0f, radius, radius, radius, radius};

                        path.addRoundRect(roundRect, dataRadius, Path.Direction.CW);
                        borderPath.addRoundRect(roundRectMargin, new float[]{0f, 0f, 0f, 0f, radius, radius, radius, radius}, Path.Direction.CW);
                    }
                    else {
                        RectF roundRect = new RectF(barRect.left, barRect.bottom - barRect.height(), barRect.right, barRect.bottom + barRect.width());
                        RectF roundRectMargin = new RectF(barRect.left, barRect.bottom - barRect.height(), barRect.right, barRect.bottom + barRect.width());
                        float[] dataRadius = {radius, radius, radius, radius, radius, radius, radius, radius};

                        path.addRoundRect(roundRect, dataRadius, Path.Direction.CW);
                        borderPath.addRoundRect(roundRectMargin, new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, Path.Direction.CW);
                    }
                }
                else {
                    RectF barRectZero = new RectF(barRect.left, barRect.bottom, barRect.right, barRect.bottom + barRect.width());
                    Path path = new Path();
                    path.addRoundRect(barRectZero, new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, Path.Direction.CW);
                    borderPath = null;
                }

                Paint chartPaint = d;
                int chartColor = dataSet.c();
                chartPaint.setColor(chartColor);

                Paint shadowPaint = k;
                int shadowColor = dataSet.w;
                shadowPaint.setColor(shadowColor);

                paint.setFakeBoldText(false);
                paint.setColor(W.b_2.getColor(context, 2131100517));

                boolean drawBar = ((BarChart) h).p0;

                if (drawBar) {
                    canvas.drawPath(borderPath, shadowPaint);
                }

                if (!dataSet.showLabels) {
                    canvas.drawText(xAmount, x, barRect.width() + (0.5f * yOffset + bottom), paint);
                } else if (barRect.height() > 0 && borderPath != null
                        && ((f4.b_2) ((StackedBarDataSet) stackedBarSets.get(1)).f(3, amount, 0f)).a < model.a) {
                    canvas.drawPath(borderPath, chartPaint);
                }
            }
        }
    }

    @Override
    public final void s(Canvas c, StackedBarDataSet dataSet, int index) {

        i4.a_2 barChart = h;

        o trans = ((d4.a_2) barChart).i(dataSet.e);

        Paint borderPaint = l;
        borderPaint.setColor(dataSet.x);
        borderPaint.setStrokeWidth(n4.f_2.c(0f));

        k.setColor(dataSet.w);

        c4.a_2 buffer = j[index];
        ((d4.a_2) barChart).k(dataSet.e);
        float barWidth = barChart.getBarData().j;
        buffer.c = barWidth;
        buffer.a(dataSet);
        trans.h(buffer.b);

        n4.g_2 viewPortHandler = (n4.g_2) b;

        for (int j = 0; j < buffer.b.length;) {

            if (!viewPortHandler.a(buffer.b[j + 2])) {
                j += 4;
                continue;
            }

            if (!viewPortHandler.b(buffer.b[j]))
                break;

            int xAxisIndex = j / 4 + 1;

            // only bars inside the stack range are drawn
            if (!(xAxisIndex >= dataSet.stackMin && xAxisIndex <= dataSet.stackMax)) {
                j += 4;
                continue;
            }

            float squaredX1 = buffer.b[j];
            float squaredY1 = buffer.b[j + 1];
            float squaredX2 = buffer.b[j + 2];
            float squaredY2 = buffer.b[j + 3];
            RectF squaredBar = new RectF(squaredX1, squaredY1, squaredX2, squaredY2);

            N_2 gradColor = dataSet.b;
            Paint chartPaint = d;
            if (gradColor != null) {
                float startX = buffer.b[j];
                float startY = buffer.b[j + 1];
                float endX = buffer.b[j];
                float endY = buffer.b[j + 3];
                int startColor = gradColor.b;
                Shader.TileMode gradMode = Shader.TileMode.CLAMP;
                int endColor = gradColor.a;
                Shader linGradient = new LinearGradient(startX, startY, endX, endY, startColor, endColor, gradMode);
                chartPaint.setShader(linGradient);
            }

            float r = squaredBar.width() / 4;
            float[] cornerRadius = new float[] {r, r, r, r, r, r, r, r};
            Path roundPath = new Path();
            roundPath.addRoundRect(squaredBar, cornerRadius, Path.Direction.CW);

            c.drawPath(roundPath, chartPaint);

            j += 4;
        }
    }

}

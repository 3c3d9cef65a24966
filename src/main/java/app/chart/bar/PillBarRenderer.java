package app.chart.bar;

import A4.o;

import Y.k_2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.recyclerview.widget.N_2;

import com.github.mikephil.charting.charts.BarChart;

import java.util.ArrayList;

/**
 * This class is responsible for rendering a round bar
 */
public final class PillBarRenderer extends m4.b_2 {

    public Context context;
    public float currentX = 0f;

    public PillBarRenderer(i4.a_2 chart, b4.a_2 animator, n4.g_2 viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public final void o(Canvas c, h4.c_2[] indices) {
        final i4.a_2 chart = h;
        f4.a_2 barData = chart.getBarData();

        for (h4.c_2 high : indices) {
            StackedBarDataSet set = (StackedBarDataSet) barData.c(high.f);

            if (set == null || !set.f) {
                continue;
            }

            f4.b_2 e = (f4.b_2) set.f(3, high.a, high.b);

            if (!r(e, set)) {
                continue;
            }

            o trans = ((d4.a_2) chart).i(set.e);

            float y = e.a;

            currentX = e.c;
            int bh = (set.highlightValue == currentX) ? set.u : set.c();
            if(currentX < set.stackMin || currentX > set.stackMax) {
                bh = 0;
            }
            this.e.setColor(bh);

            float halfBarWidth = barData.j / 2.0f;

            u(e.c, y, halfBarWidth, trans);

            RectF bar = this.i;

            final float left = bar.centerX();
            final float top = bar.top;

            high.i = left;
            high.j = top;

            s(c, set, high.f);
        }
    }

    @Override
    public final void p(Canvas canvas) {
        final i4.a_2 chart = h;
        ArrayList dataSets = chart.getBarData().i;
        float offset = n4.f_2.c(12f);

        for (int i = 0; i < chart.getBarData().d(); i++) {
            final StackedBarDataSet dataSet = (StackedBarDataSet) dataSets.get(i);

            l(dataSet);

            Paint textPaint = this.f;

            float yOffset = n4.f_2.a(textPaint, X3.a_2.m("", ""))
                    + offset;

            final c4.a_2 buffer = j[i];
            for(int j = 0; j < buffer.b.length * 1; j+=4) {
                float left = buffer.b[j];
                float right = buffer.b[j+2];
                float top = buffer.b[j+1];
                float bottom = buffer.b[j+3];

                float x = (left + right) / 2.0f;
                n4.g_2 viewPortHandler = (n4.g_2) this.b;
                if (!viewPortHandler.b(x)) {
                    break;
                }
                if (!viewPortHandler.c(top) || !viewPortHandler.a(x)) {
                    continue;
                }

                f4.b_2 e = (f4.b_2) dataSet.e(j / 4);

                String formatString = "";
                float value = e.c;
                formatString = dataSet.h().a(value);

                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setTypeface(k_2.a(context, 2131296263));
                textPaint.setTextSize(n4.f_2.c(13f));

                float leftFloat = buffer.b[j];
                float leftTopFloat = buffer.b[j+1];
                float rightFloat = buffer.b[j+2];
                float bottomFloat = buffer.b[j+3];
                RectF barRoundedHeightRect = new RectF(leftFloat, leftTopFloat, rightFloat, bottomFloat);

                final float radius = barRoundedHeightRect.width() / 2;
                Path path = null;
                if (barRoundedHeightRect.height() > 0) {
                    Path path2 = new Path();
                    path = new Path();
                    if (barRoundedHeightRect.height() > barRoundedHeightRect.width()) {
                        path2.addRoundRect(new RectF(barRoundedHeightRect.left, (barRoundedHeightRect.bottom) - 1,
                                        barRoundedHeightRect.right, (barRoundedHeightRect.bottom) + barRoundedHeightRect.width()),
                                new float[]{0, 0, 0, 0, radius, radius, radius, radius}, Path.Direction.CW);
                        path.addRoundRect(new RectF(barRoundedHeightRect.left, barRoundedHeightRect.bottom,
                                        barRoundedHeightRect.right, (barRoundedHeightRect.bottom ) + barRoundedHeightRect.width()),
                                new float[]{0, 0, 0, 0, radius, radius, radius, radius}, Path.Direction.CW);
                    } else {
                        float bottomFloat2 = barRoundedHeightRect.bottom - barRoundedHeightRect.height();
                        path2.addRoundRect(new RectF(barRoundedHeightRect.left, bottomFloat2,
                                        barRoundedHeightRect.right, (barRoundedHeightRect.bottom ) + barRoundedHeightRect.width()),
                                new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, Path.Direction.CW);
                        path.addRoundRect(new RectF(barRoundedHeightRect.left, barRoundedHeightRect.bottom - barRoundedHeightRect.height(),
                                        barRoundedHeightRect.right, (barRoundedHeightRect.bottom ) + barRoundedHeightRect.width()),
                                new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, Path.Direction.CW);
                    }
                } else {
                    Path path3 = new Path();
                    path3.addRoundRect(new RectF(barRoundedHeightRect.left, barRoundedHeightRect.bottom,
                                    barRoundedHeightRect.right, (barRoundedHeightRect.bottom ) + barRoundedHeightRect.width()),
                            new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, Path.Direction.CW);
                }
                Paint barPaint = this.d;
                barPaint.setColor(dataSet.c());
                Paint shadowPaint = this.k;
                shadowPaint.setColor(dataSet.shadowColor);
                textPaint.setFakeBoldText(false);
                textPaint.setColor(W.b_2.getColor(context, 2131100517));


                if (((BarChart)chart).p0) {
                    canvas.drawPath(path, shadowPaint);
                }

                if (!dataSet.showLabels) {
                    // value label below the bar
                    canvas.drawText(formatString, x, bottom + (rightFloat - leftFloat) + (yOffset * 0.5f), textPaint);
                } else {
                    // redraw the bar when the second data set is lower at the same x
                    boolean canDraw = barRoundedHeightRect.height() > 0;
                    if (canDraw && path != null
                            && ((f4.b_2) ((StackedBarDataSet) dataSets.get(1)).f(3, e.c, 0f)).a < e.a) {
                        canvas.drawPath(path, barPaint);
                    }
                }



            }
        }
    }

    @Override
    public final void s(Canvas c, StackedBarDataSet dataSet, int index) {
        f4.d_2 dataSetImpl = dataSet;
        o trans = ((d4.a_2) h).i(dataSetImpl.e);
        Paint paint = l;
        paint.setColor(dataSet.strokeColor);
        paint.setStrokeWidth(n4.f_2.c(0.0f));
        this.k.setColor(dataSet.shadowColor);
        float progress = 1f;
        final c4.a_2 buffer = this.j[index];
        ((d4.a_2) h).k(dataSetImpl.e);
        buffer.c = h.getBarData().j;
        buffer.a(dataSet);
        trans.h(buffer.b);

        int i = 0;

        while (i < buffer.b.length * progress) {
            if (!((n4.g_2) b).a(buffer.b[i + 2])) {
                i += 4;
            } else if (((n4.g_2) b).b(buffer.b[i])) {
                if (((float) ((i / 4) + 1)) < dataSet.stackMin || ((float) ((i / 4) + 1)) > dataSet.stackMax) {
                    i += 4;
                } else {
                    RectF rect = new RectF(buffer.b[i], buffer.b[i + 1],
                            buffer.b[i + 2],
                            buffer.b[i + 3]);
                    N_2 gradientColor = dataSetImpl.b;
                    Paint barPaint = this.d;
                    if (gradientColor != null) {
                        int length = dataSetImpl.b.b;
                        barPaint.setShader(new LinearGradient(buffer.b[i], buffer.b[i + 1],
                                buffer.b[i],
                                buffer.b[i + 3], length,
                                dataSetImpl.b.a,
                                Shader.TileMode.CLAMP));
                    }
                    final float radius = rect.width() / 2;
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

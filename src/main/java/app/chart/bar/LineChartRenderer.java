package app.chart.bar;

import A4.o;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public final class LineChartRenderer extends m4.g_2 {

    public LineChartRenderer(i4.d_2 chart, b4.a_2 animator, n4.g_2 viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public final void o(Canvas c, h4.c_2[] indices) {
        i4.d_2 chart = i;
        f4.e_2 lineData = chart.getLineData();
        for (h4.c_2 high : indices) {
            f4.h_2 set = (f4.h_2) lineData.c(high.f);
            if (set == null || !set.f) continue;
            f4.f_2 e = set.f(3, high.a, high.b);
            if (!r(e, set)) continue;
            o trans = ((d4.a_2) chart).i(set.e);
            n4.b_2 pix = trans.b(e.c, e.a() * 1.0f);
            high.i = (float) pix.b;
            high.j = (float) pix.c;

            v(c, high.i, high.j, set);
        }
    }

    @Override
    public final void v(Canvas c, float x, float y, f4.h_2 set) {

        Paint mHighlightCirclePaint = e;
        mHighlightCirclePaint.setStyle(Paint.Style.FILL);
        mHighlightCirclePaint.setColor(Color.WHITE);
        c.drawCircle(x, y, n4.f_2.c(2f), mHighlightCirclePaint);

        mHighlightCirclePaint.setColor(set.u);
        c.drawCircle(x, y, n4.f_2.c(1.6f), mHighlightCirclePaint);

        // draw the outline ring
        mHighlightCirclePaint.setStyle(Paint.Style.STROKE);
        mHighlightCirclePaint.setStrokeWidth(set.x);
        c.drawCircle(x, y, n4.f_2.c(2f), mHighlightCirclePaint);

    }

    @Override
    public final void s(f4.h_2 dataSet) {

        int dataSetIndex = dataSet.e;
        i4.d_2 chart = i;

        o trans = ((d4.a_2) chart).i(dataSetIndex);

        E2.g_2 bounds = g;
        bounds.T(chart, dataSet);

        int valueCount = bounds.c;

        Path cubicPath = n;

        if (valueCount >= 1) {

            int entryIndex = bounds.a;
            f4.f_2 cur;

            float cubicIntensity = 0.16f;

            float prevDx = Float.NaN;
            float prevDy = Float.NaN;
            float curDx = Float.NaN;
            float curDy = Float.NaN;
            float prevPrevDx = Float.NaN;
            float prevPrevDy = Float.NaN;
            float nextDx = Float.NaN;
            float nextDy = Float.NaN;

            for (int j = entryIndex; j <= bounds.c + bounds.a; j++) {
                if (Float.isNaN(curDx)) {
                    cur = dataSet.e(j);
                    curDx = cur.c;
                    curDy = cur.a();
                }

                if (Float.isNaN(prevDx)) {
                    if (j > 0) {
                        cur = dataSet.e(j - 1);
                        prevDx = cur.c;
                        prevDy = cur.a();
                    } else {
                        prevDx = curDx;
                        prevDy = curDy;
                    }
                }

                if (Float.isNaN(prevPrevDx)) {
                    if (j > 1) {
                        cur = dataSet.e(j - 2);
                        prevPrevDx = cur.c;
                        prevPrevDy = cur.a();
                    } else {
                        prevPrevDx = prevDx;
                        prevPrevDy = prevDy;
                    }
                }

                if (j < dataSet.p.size() - 1) {
                    cur = dataSet.e(j + 1);
                    nextDx = cur.c;
                    nextDy = cur.a();
                } else {
                    nextDx = curDx;
                    nextDy = curDy;
                }

                if (j == 0) {
                    cubicPath.moveTo(curDx, curDy);
                } else {
                    float firstControlPointX = prevDx + (curDx - prevPrevDx) * cubicIntensity;
                    float firstControlPointY = prevDy + (curDy - prevPrevDy) * cubicIntensity;
                    float secondControlPointX = curDx - (nextDx - prevDx) * cubicIntensity;
                    float secondControlPointY = curDy - (nextDy - prevDy) * cubicIntensity;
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

        if (dataSet.C) {
            Path cubicFillPath = o;
            cubicFillPath.reset();
            cubicFillPath.addPath(cubicPath);

            t(l, dataSet, cubicFillPath, trans, bounds);
        }

        Paint mRenderPaint = d;
        mRenderPaint.setColor(dataSet.c());
        mRenderPaint.setStyle(Paint.Style.STROKE);

        trans.f(cubicPath);

        l.drawPath(cubicPath, mRenderPaint);

        mRenderPaint.setPathEffect(null);

        cubicPath.reset();
    }
}

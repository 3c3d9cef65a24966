// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from the app's calls.
// Turns data values (x, y) into pixels inside the content rectangle, and back.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.Path;

/**
 * Maps values to pixels with one fixed linear scale over the content rectangle; unlike
 * MPAndroidChart, no zoom or pan matrix is applied.
 */
public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    private float xMin;
    private float xRange = 1f;
    private float yMin;
    private float yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        xMin = xChartMin;
        // A zero range becomes 1 here, so a flat axis spans min to min+1 instead of getting a zero
        // scale.
        xRange = deltaX == 0f ? 1f : deltaX;
        yMin = yChartMin;
        yRange = deltaY == 0f ? 1f : deltaY;
    }

    private float scaleX() {
        return mViewPortHandler.contentWidth() / xRange;
    }

    private float scaleY() {
        return mViewPortHandler.contentHeight() / yRange;
    }

    public float xToPixel(float x) {
        return mViewPortHandler.contentLeft() + (x - xMin) * scaleX();
    }

    public float yToPixel(float y) {
        return mViewPortHandler.contentBottom() - (y - yMin) * scaleY();
    }

    /** Converts x,y pairs in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = xToPixel(pts[i]);
            pts[i + 1] = yToPixel(pts[i + 1]);
        }
    }

    public MPPointD getPixelForValues(float x, float y) {
        return MPPointD.getInstance(xToPixel(x), yToPixel(y));
    }

    public MPPointD getValuesByTouchPoint(float x, float y) {
        return MPPointD.getInstance(xMin + (x - mViewPortHandler.contentLeft()) / scaleX(),
                yMin + (mViewPortHandler.contentBottom() - y) / scaleY());
    }

    public Matrix getValueToPixelMatrix() {
        Matrix m = new Matrix();
        m.setTranslate(-xMin, -yMin);
        m.postScale(scaleX(), -scaleY());
        m.postTranslate(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom());
        return m;
    }

    public void pathValueToPixel(Path path) {
        path.transform(getValueToPixelMatrix());
    }

    public void rectValueToPixel(android.graphics.RectF r) {
        float left = xToPixel(r.left);
        float right = xToPixel(r.right);
        float top = yToPixel(r.top);
        float bottom = yToPixel(r.bottom);
        r.set(Math.min(left, right), Math.min(top, bottom), Math.max(left, right), Math.max(top, bottom));
    }
}

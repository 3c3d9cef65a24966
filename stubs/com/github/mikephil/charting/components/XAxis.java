// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from the app's calls.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    private XAxisPosition mPosition = XAxisPosition.TOP;
    private float mSpaceMin = 0.5f;
    private float mSpaceMax = 0.5f;
    public int mLabelHeight = 1;

    public XAxis() {
        mYOffset = com.github.mikephil.charting.utils.Utils.convertDpToPixel(4f);
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        // Each end widens by 0.5 by default here, while the library defaults to zero space.
        super.calculate(mCustomAxisMin ? dataMin : dataMin - mSpaceMin, mCustomAxisMax ? dataMax : dataMax + mSpaceMax);
    }
}

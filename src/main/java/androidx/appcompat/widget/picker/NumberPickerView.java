package androidx.appcompat.widget.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import app.picker.PickerHandler;
import app.picker.PickerListener;

/**
 * A wheel picker: shows a window of the displayed values, scrolls and flings vertically and
 * settles on the item nearest to the centre. Values run from minValue to maxValue; the shown
 * text of a value is displayedValues[value - minValue].
 */
public class NumberPickerView extends View {

    private static final int SHOWN_COUNT = 3;

    /** The scroller that drives flings and the settle scroll. */
    public final Scroller S;
    /** Scroll state: 0 idle, 1 touch scroll or settling, 2 fling. */
    public int j0;
    /** Settles the scroll (mode 0). */
    public final PickerHandler f0;
    /** Delivers results and relayouts on the main thread (mode 1). */
    public final PickerHandler g0;
    /** Offset (0 or negative, above -s0) of the current scroll position from the item above it. */
    public int x0;
    /** Current scroll position in pixels: item i sits at i * s0. */
    public int y0;
    /** Height of one item in pixels. */
    public int s0;
    /** Index (from minValue) of the value last reported as picked. */
    public int z;
    /** Whether the picked value is delivered by the main-thread handler. */
    public boolean R = true;

    private String[] displayedValues = new String[0];
    private int minValue = 0;
    private int maxValue = -1;
    private PickerListener onValueChangedListener;

    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Typeface contentNormalTextTypeface = Typeface.DEFAULT;
    private Typeface contentSelectedTextTypeface = Typeface.DEFAULT_BOLD;

    private VelocityTracker velocityTracker;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private final int touchSlop;
    private float downY;
    private int downScrollY;
    private boolean dragging;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        S = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
        normalPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint.setColor(Color.GRAY);
        normalPaint.setTextSize(sp(15));
        normalPaint.setTypeface(contentNormalTextTypeface);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setColor(Color.BLACK);
        selectedPaint.setTextSize(sp(19));
        selectedPaint.setTypeface(contentSelectedTextTypeface);
        s0 = Math.round(sp(19) * 2.2f);
        f0 = new PickerHandler(this, Looper.getMainLooper());
        g0 = new PickerHandler(this);
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /** A message for the picker's handlers. */
    public static Message g(int what, int arg1, int arg2, Object obj) {
        Message message = Message.obtain();
        message.what = what;
        message.arg1 = arg1;
        message.arg2 = arg2;
        message.obj = obj;
        return message;
    }

    /** Delivers a settled pick: old and new indexes from minValue. */
    public static void a(NumberPickerView picker, int oldIndex, int newIndex, Object obj) {
        picker.m(0);
        if (oldIndex != newIndex) {
            picker.z = newIndex;
            if (picker.onValueChangedListener != null) {
                picker.onValueChangedListener.onValueChanged(picker, oldIndex + picker.minValue, newIndex + picker.minValue);
            }
        }
    }

    /** Sets the scroll state. */
    public void m(int state) {
        j0 = state;
    }

    /** The index (from minValue) of the item at scroll position y. */
    public int j(int y) {
        if (s0 <= 0) return 0;
        int index = Math.round(y / (float) s0);
        return Math.max(0, Math.min(index, count() - 1));
    }

    private int count() {
        return Math.max(0, maxValue - minValue + 1);
    }

    private int maxScrollY() {
        return Math.max(0, (count() - 1) * s0);
    }

    private void scrollToY(int y) {
        y0 = Math.max(0, Math.min(y, maxScrollY()));
        x0 = s0 <= 0 ? 0 : -(y0 % s0);
        invalidate();
    }

    /** Sets new displayed values; the range becomes 0 until their count less one. */
    public void o(String[] values) {
        stopScrolling();
        displayedValues = values == null ? new String[0] : values;
        int index = z;
        minValue = 0;
        maxValue = displayedValues.length - 1;
        index = Math.max(0, Math.min(index, count() - 1));
        z = index;
        scrollToY(index * s0);
        requestLayout();
        invalidate();
    }

    /** Refreshes the picker with new displayed values, keeping the picked index where it fits. */
    public void r(String[] values) {
        o(values);
    }

    public void setDisplayedValues(String[] values) {
        o(values);
    }

    public String[] getDisplayedValues() {
        return displayedValues;
    }

    public String getContentByCurrValue() {
        int index = getValue() - minValue;
        if (index < 0 || index >= displayedValues.length) return "";
        return displayedValues[index];
    }

    public int getValue() {
        return minValue + z;
    }

    public void setValue(int value) {
        if (count() == 0) return;
        stopScrolling();
        int index = Math.max(0, Math.min(value - minValue, count() - 1));
        z = index;
        scrollToY(index * s0);
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int value) {
        int current = getValue();
        minValue = value;
        if (maxValue < minValue) maxValue = minValue;
        setValue(current);
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int value) {
        int current = getValue();
        maxValue = Math.max(value, minValue);
        setValue(current);
        requestLayout();
    }

    public void setOnValueChangedListener(PickerListener listener) {
        onValueChangedListener = listener;
    }

    public Typeface getContentNormalTextTypeface() {
        return contentNormalTextTypeface;
    }

    public void setContentNormalTextTypeface(Typeface typeface) {
        contentNormalTextTypeface = typeface;
        normalPaint.setTypeface(typeface);
        invalidate();
    }

    public Typeface getContentSelectedTextTypeface() {
        return contentSelectedTextTypeface;
    }

    public void setContentSelectedTextTypeface(Typeface typeface) {
        contentSelectedTextTypeface = typeface;
        selectedPaint.setTypeface(typeface);
        invalidate();
    }

    public void setNormalTextColor(int color) {
        normalPaint.setColor(color);
        invalidate();
    }

    public void setSelectedTextColor(int color) {
        selectedPaint.setColor(color);
        invalidate();
    }

    private void stopScrolling() {
        if (!S.isFinished()) {
            S.forceFinished(true);
        }
        f0.removeMessages(1);
        m(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0f;
        for (String value : displayedValues) {
            if (value != null) widest = Math.max(widest, selectedPaint.measureText(value));
        }
        int width = (int) Math.ceil(widest) + getPaddingLeft() + getPaddingRight() + s0;
        int height = s0 * SHOWN_COUNT + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int contentHeight = h - getPaddingTop() - getPaddingBottom();
        if (contentHeight > 0) {
            int index = z;
            s0 = Math.max(1, contentHeight / SHOWN_COUNT);
            scrollToY(index * s0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (s0 <= 0 || count() == 0) return;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        int first = Math.max(0, y0 / s0 - SHOWN_COUNT);
        int last = Math.min(count() - 1, y0 / s0 + SHOWN_COUNT);
        for (int i = first; i <= last; i++) {
            if (i >= displayedValues.length || displayedValues[i] == null) continue;
            float itemCenter = centerY + i * s0 - y0;
            float distance = Math.abs(itemCenter - centerY);
            if (distance > s0 * (SHOWN_COUNT / 2f + 1)) continue;
            Paint paint = distance < s0 / 2f ? selectedPaint : normalPaint;
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float baseline = itemCenter - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(displayedValues[i], centerX, baseline, paint);
        }
    }

    @Override
    public void computeScroll() {
        if (s0 > 0 && S.computeScrollOffset()) {
            scrollToY(S.getCurrY());
            postInvalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0 || !isEnabled()) return false;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopScrolling();
                downY = event.getY();
                downScrollY = y0;
                dragging = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE: {
                float dy = downY - event.getY();
                if (!dragging && Math.abs(dy) > touchSlop) {
                    dragging = true;
                    m(1);
                }
                if (dragging) scrollToY(downScrollY + (int) dy);
                break;
            }
            case MotionEvent.ACTION_UP: {
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                if (dragging && Math.abs(velocity) > minFlingVelocity) {
                    m(2);
                    S.fling(0, y0, 0, -velocity, 0, 0, 0, maxScrollY());
                    postInvalidate();
                } else if (!dragging) {
                    // A tap above or below the centre moves one item that way.
                    float centerY = getHeight() / 2f;
                    if (event.getY() < centerY - s0 / 2f) {
                        scrollToY(y0 - s0);
                    } else if (event.getY() > centerY + s0 / 2f) {
                        scrollToY(y0 + s0);
                    }
                }
                f0.sendMessageDelayed(g(1, 0, 0, null), 32L);
                recycleTracker();
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                f0.sendMessageDelayed(g(1, 0, 0, null), 32L);
                recycleTracker();
                break;
        }
        return true;
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        dragging = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        f0.removeCallbacksAndMessages(null);
        g0.removeCallbacksAndMessages(null);
    }
}

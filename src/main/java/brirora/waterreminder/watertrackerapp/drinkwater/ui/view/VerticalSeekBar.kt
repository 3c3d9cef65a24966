/*
 * Lays out and draws a standard seek bar turned a quarter turn. Measure and size are swapped and
 * drawing is rotated. Touches are mapped from the view's height to progress by this class rather
 * than by the parent.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar

/** SeekBar that is drawn and operated vertically, with its minimum at the bottom. */
class VerticalSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : AppCompatSeekBar(context, attrs, android.R.attr.seekBarStyle) {

    /**
     * The listener is kept here instead of being passed to super, so its callbacks come only from
     * onTouchEvent.
     */
    private var progressListener: SeekBar.OnSeekBarChangeListener? = null

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(height, width, oldHeight, oldWidth)
    }

    /**
     * Rotating by -90 and shifting by the height puts the horizontal start at the bottom.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.rotate(-90f)
        canvas.translate(-height.toFloat(), 0f)
        super.onDraw(canvas)
    }

    override fun setOnSeekBarChangeListener(listener: SeekBar.OnSeekBarChangeListener?) {
        progressListener = listener
    }

    /**
     * While enabled, every event is consumed; ACTION_DOWN and ACTION_UP or ACTION_CANCEL bracket
     * the tracking callbacks.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) {
            return false
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                progressListener?.onStartTrackingTouch(this)
                updateProgressFromTouch(event)
            }

            MotionEvent.ACTION_MOVE -> updateProgressFromTouch(event)

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                updateProgressFromTouch(event)
                progressListener?.onStopTrackingTouch(this)
            }
        }
        return true
    }

    /**
     * Example: height 400, max 100 and touch y 100 give 300 from the bottom and progress 75.
     * Touches outside the view clamp to 0..max, and the listener hears only actual changes.
     */
    fun updateProgressFromTouch(event: MotionEvent) {
        val distanceFromBottom = height - event.y
        val newProgress = (max * distanceFromBottom / height).toInt()
        val boundedProgress = newProgress.coerceIn(0, max)
        if (boundedProgress != progress) {
            progress = boundedProgress
            progressListener?.onProgressChanged(this, boundedProgress, true)
        }
        // Repeats the swapped size pass so the thumb is placed for the new progress.
        super.onSizeChanged(height, width, 0, 0)
    }
}

package brirora.waterreminder.watertrackerapp.drinkwater.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

// A ring that fills clockwise from the top with [progress] percent.
class CircularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /**
     * Renamed for Java so that the generated property setter does not collide with the explicit
     * setProgress below.
     */
    @set:JvmName("updateProgress")
    var progress: Int = 0
        set(value) {
            field = value.coerceIn(0, 100)
            invalidate()
        }

    fun setProgress(value: Int) {
        progress = value
    }

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, 2131100522)
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, 2131100517)
    }

    private val arcBounds = RectF()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The stroke is an eighth of the half-size, and the arc is inset by half a stroke so the
        // ring stays inside the view. For example, a 200x160 view gives a half-size of 80, a
        // stroke of 10 and an arc radius of 75.
        val outerRadius = minOf(w, h) / 2f
        val stroke = outerRadius / 8f
        trackPaint.strokeWidth = stroke
        progressPaint.strokeWidth = stroke
        val radius = outerRadius - stroke / 2f
        arcBounds.set(w / 2f - radius, h / 2f - radius, w / 2f + radius, h / 2f + radius)
    }

    /**
     * Paints the full track circle first, then the progress arc over it, but only when progress is
     * above zero.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawArc(arcBounds, 0f, 360f, false, trackPaint)
        if (progress > 0) {
            // The arc starts at -90 degrees, which is the top, and sweeps clockwise; a progress of
            // 25 sweeps 90 degrees.
            canvas.drawArc(arcBounds, -90f, 360f * progress / 100f, false, progressPaint)
        }
    }
}

package widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.TypedValue
import android.widget.LinearLayout
import app.util.AppUtils

/**
 * Rounds the corners of a [LinearLayout] by clipping its drawing to a rounded path.
 */
abstract class RoundedLinearLayout(context: Context) : LinearLayout(context) {
    @JvmField
    var radius = 0

    lateinit var clipPath: Path

    fun updateClipPath(w: Int, h: Int) {
        with(clipPath) {
            reset()
            val rect = RectF()
            rect.set(0f, 0f, w.toFloat(), h.toFloat())
            addRoundRect(rect, radius.toFloat(), radius.toFloat(), Path.Direction.CW)
            close()
        }
    }

    /**
     * Clips the contents of the layout to the rounded path when drawing.
     */
    final override fun draw(canvas: Canvas) {
        val checkpoint = canvas.save()
        canvas.clipPath(clipPath)
        super.draw(canvas)
        canvas.restoreToCount(checkpoint)
    }

    final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Update the clip path when our size changes
        updateClipPath(w, h)
    }

    // Sets the corner radius and refreshes the clip path.
    final fun setRadius(dp: Int) {
        radius = TypedValue.applyDimension(
            if (AppUtils.decoderEnabled) TypedValue.COMPLEX_UNIT_PX else TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
        updateClipPath(width, height)
        invalidate()
    }
}

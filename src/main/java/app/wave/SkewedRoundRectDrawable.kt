/*
 * Draws a filled red rounded rectangle that leans to the right at the top, with larger radii on
 * the top-left and bottom-right corners than on the other two.
 */
package app.wave

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

class SkewedRoundRectDrawable : Drawable() {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.RED
    }

    private val bounds = RectF()
    private val path = Path()
    private val skewMatrix = Matrix()

    private val skewFactor = 0.2f
    private val topLeftRadius = 30f
    private val topRightRadius = 12f
    private val bottomRightRadius = 30f
    private val bottomLeftRadius = 12f

    override fun draw(canvas: Canvas) {
        canvas.save()
        // Horizontal skew pivoted on the canvas bottom edge: the bottom stays put and points shift
        // right by 0.2 per pixel above it.
        skewMatrix.setSkew(-skewFactor, 0f, 0f, canvas.height.toFloat())
        canvas.setMatrix(skewMatrix)

        // Shorten the width so the skewed shape stays inside the drawable bounds
        bounds.set(
            0f, 0f,
            (getBounds().width().toFloat() - getBounds().height().toFloat() * 0.3).toFloat(),
            getBounds().height().toFloat()
        )
        // For 100×50 bounds the rectangle is 85 wide; after the skew its top spans 10 to 95 and
        // its bottom 0 to 85.
        path.reset()
        path.addRoundRect(bounds, floatArrayOf(
            topLeftRadius, topLeftRadius,
            topRightRadius, topRightRadius,
            bottomRightRadius, bottomRightRadius,
            bottomLeftRadius, bottomLeftRadius
        ), Path.Direction.CW)

        canvas.drawPath(path, paint)
        // Restoring drops the skew matrix so later drawing on the same canvas is not slanted.
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

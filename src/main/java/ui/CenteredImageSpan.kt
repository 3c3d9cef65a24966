/*
 * Centres an image vertically on the text line. The centre is the midpoint between the font's
 * ascent and descent. getSize stretches the line's metrics around that midpoint to fit the image,
 * and draw moves the canvas so the drawable's middle lands there.
 */
package ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/** An image span drawn centred on the text line it sits in. */
class CenteredImageSpan(drawable: Drawable, verticalAlignment: Int) : ImageSpan(drawable, verticalAlignment) {

    override fun getSize(
        paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?
    ): Int {
        val bounds = drawable.bounds
        if (fm != null) {
            val fontMetrics = paint.fontMetricsInt
            val fontHeight = fontMetrics.descent - fontMetrics.ascent
            val imageHeight = bounds.bottom - bounds.top
            // With ascent -20 and descent 5, fontHeight is 25 and center is -8. A 30-pixel image
            // then gets ascent -23 and descent 7, which fits it exactly.
            val center = fontMetrics.ascent + fontHeight / 2
            fm.ascent = center - imageHeight / 2
            fm.top = fm.ascent
            fm.descent = center + imageHeight / 2
            fm.bottom = fm.descent
        }
        return bounds.right
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val d = drawable
        canvas.save()
        val fontMetrics = paint.fontMetricsInt
        // Halving this gives the midpoint of ascent and descent around baseline y. Subtracting
        // half the image height then gives the image's top edge.
        val transY = y + fontMetrics.descent + y + fontMetrics.ascent
        canvas.translate(x, (transY / 2 - (d.bounds.bottom - d.bounds.top) / 2).toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}

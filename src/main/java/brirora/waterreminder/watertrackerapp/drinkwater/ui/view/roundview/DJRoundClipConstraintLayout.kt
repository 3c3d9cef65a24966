/*
 * Clips a ConstraintLayout to a rounded rectangle whose corners come from XML attributes or the
 * radius properties. Each property setter rebuilds the shared eight-value radii array and
 * schedules a redraw. draw clips the whole view, background included, to a path built from that
 * array. drawChild adds a second clip per child only when no background is set. In oval mode the
 * uniform radius is recomputed as half the height after every layout.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.view.roundview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import app.reminder2.StyleableIds

class DJRoundClipConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * Reset and rebuilt on every draw and drawChild call, so it carries nothing from one call to
     * the next.
     */
    private val path = Path()
    /**
     * Holds an x,y pair per corner in the order top-left, top-right, bottom-right, bottom-left, as
     * Path.addRoundRect expects; both values of a pair are equal, so each corner is a circular
     * arc.
     */
    private val radii = FloatArray(8)

    /**
     * Takes effect only while all four per-corner radii are zero or negative.
     */
    var cornerRadius = 0f
        set(value) {
            field = value
            updateRadii()
            postInvalidate()
        }

    private var oval = false

    var topLeftRadius = 0f
        set(value) {
            field = value
            updateRadii()
            postInvalidate()
        }

    var topRightRadius = 0f
        set(value) {
            field = value
            updateRadii()
            postInvalidate()
        }

    var bottomLeftRadius = 0f
        set(value) {
            field = value
            updateRadii()
            postInvalidate()
        }

    var bottomRightRadius = 0f
        set(value) {
            field = value
            updateRadii()
            postInvalidate()
        }

    init {
        attrs?.let {
            // The typed array is read by index position and recycled once every value has been
            // taken.
            val ta = this.context.obtainStyledAttributes(it, StyleableIds.attrIdGroup2)
            cornerRadius = ta.getDimension(3, 0f)
            // Only stores the flag and requests layout; the radius itself is set later in
            // onLayout, once the height is known.
            setOval(ta.getBoolean(2, false))
            topLeftRadius = ta.getDimension(4, 0f)
            topRightRadius = ta.getDimension(5, 0f)
            bottomLeftRadius = ta.getDimension(1, 0f)
            bottomRightRadius = ta.getDimension(0, 0f)
            updateRadii()
            ta.recycle()
        }
    }

    fun setOval(oval: Boolean) {
        this.oval = oval
        requestLayout()
    }

    override fun draw(canvas: Canvas) {
        // Saving and restoring to this count keeps the clip from leaking into whatever the parent
        // draws next.
        val checkpoint = canvas.save()
        path.reset()
        path.addRoundRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), radii, Path.Direction.CW)
        canvas.clipPath(path)
        super.draw(canvas)
        canvas.restoreToCount(checkpoint)
    }

    override fun drawChild(canvas: Canvas, child: View?, drawingTime: Long): Boolean {
        // Children are only clipped here when there is no background.
        return if (background != null) {
            super.drawChild(canvas, child, drawingTime)
        } else {
            val checkpoint = canvas.save()
            path.reset()
            path.addRoundRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), radii, Path.Direction.CW)
            canvas.clipPath(path)
            super.drawChild(canvas, child, drawingTime).also {
                canvas.restoreToCount(checkpoint)
            }
        }
    }

    // Per-corner radii take precedence over the uniform corner radius.
    fun updateRadii() {
        // A single positive corner switches to per-corner mode, e.g. topLeft 8 with the rest 0 and
        // cornerRadius 20 rounds only the top-left corner by 8 and leaves the others square.
        if (topLeftRadius > 0 || topRightRadius > 0 || bottomRightRadius > 0 || bottomLeftRadius > 0) {
            radii[0] = topLeftRadius
            radii[1] = topLeftRadius
            radii[2] = topRightRadius
            radii[3] = topRightRadius
            radii[4] = bottomRightRadius
            radii[5] = bottomRightRadius
            radii[6] = bottomLeftRadius
            radii[7] = bottomLeftRadius
        } else {
            radii[0] = cornerRadius
            radii[1] = cornerRadius
            radii[2] = cornerRadius
            radii[3] = cornerRadius
            radii[4] = cornerRadius
            radii[5] = cornerRadius
            radii[6] = cornerRadius
            radii[7] = cornerRadius
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // With a height of 48 px the radius becomes 24, giving semicircular ends; if any
        // per-corner radius is positive, those still win and the oval radius is ignored.
        if (oval) {
            cornerRadius = height / 2f
            updateRadii()
        }
    }
}

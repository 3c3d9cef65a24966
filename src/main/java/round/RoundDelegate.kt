package round

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import app.reminder2.StyleableIds

/**
 * Paints the rounded background of a DJRound* view: a solid [color], or the gradient [colors]
 * when [enabled]. The corner radii come from the view's attributes (as DJRoundClipConstraintLayout
 * reads them); an oval view uses half its height.
 */
class RoundDelegate(private val view: View, attrs: AttributeSet?) {

    /** Whether [setTint] paints the gradient [colors] rather than the solid [color]. */
    @JvmField
    var enabled: Boolean = false

    @JvmField
    var color: Int = Color.TRANSPARENT

    @JvmField
    var colors: IntArray? = null

    @JvmField
    var cornerRadius: Float = 0f

    @JvmField
    var oval: Boolean = false

    private var topLeftRadius = 0f
    private var topRightRadius = 0f
    private var bottomLeftRadius = 0f
    private var bottomRightRadius = 0f
    private val radii = FloatArray(8)
    private val drawable = GradientDrawable()
    private var painted = false

    init {
        attrs?.let {
            val ta = view.context.obtainStyledAttributes(it, StyleableIds.attrIdGroup2)
            cornerRadius = ta.getDimension(3, 0f)
            oval = ta.getBoolean(2, false)
            topLeftRadius = ta.getDimension(4, 0f)
            topRightRadius = ta.getDimension(5, 0f)
            bottomLeftRadius = ta.getDimension(1, 0f)
            bottomRightRadius = ta.getDimension(0, 0f)
            ta.recycle()
        }
        updateRadii()
    }

    /** Paints the background in the current color(s). */
    fun setTint() {
        val gradient = colors
        if (enabled && gradient != null && gradient.size >= 2) {
            drawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
            drawable.colors = gradient
        } else {
            drawable.setColor(color)
        }
        updateRadii()
        view.background = drawable
        painted = true
    }

    /** Called after a layout: an oval view follows its new height. */
    fun refresh() {
        if (oval) {
            cornerRadius = view.height / 2f
        }
        updateRadii()
        if (painted) {
            view.invalidate()
        }
    }

    // Per-corner radii take precedence over the uniform corner radius.
    private fun updateRadii() {
        if (!oval && (topLeftRadius > 0 || topRightRadius > 0 || bottomRightRadius > 0 || bottomLeftRadius > 0)) {
            radii[0] = topLeftRadius; radii[1] = topLeftRadius
            radii[2] = topRightRadius; radii[3] = topRightRadius
            radii[4] = bottomRightRadius; radii[5] = bottomRightRadius
            radii[6] = bottomLeftRadius; radii[7] = bottomLeftRadius
        } else {
            radii.fill(cornerRadius)
        }
        drawable.cornerRadii = radii
    }
}

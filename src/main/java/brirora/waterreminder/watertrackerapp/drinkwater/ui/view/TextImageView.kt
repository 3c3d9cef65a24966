/*
 * Resizes and tints a text view's compound drawables from XML attributes. The constructor reads a
 * width, height and tint for each side, styles each drawable in the relative array, and then sets
 * the drawables back so the new bounds apply. A zero size on one side is derived from the
 * drawable's aspect ratio.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.view

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.reminder2.StyleableIds

class TextImageView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet
) : AppCompatTextView(context, attributes) {
    /**
     * Size for each side in pixels, read from attrIdGroup6; 0 means not set.
     */
    private val drawableLeftWidth: Int
    private val drawableLeftHeight: Int
    private val drawableTopWidth: Int
    private val drawableTopHeight: Int
    private val drawableRightWidth: Int
    private val drawableRightHeight: Int
    private val drawableBottomWidth: Int
    private val drawableBottomHeight: Int
    /**
     * A value of 0 means no tint is applied.
     */
    private val drawableTint: Int

    init {
        val typedArray = context.obtainStyledAttributes(attributes, StyleableIds.attrIdGroup6)
        drawableLeftWidth = typedArray.getDimensionPixelOffset(6, 0)
        drawableLeftHeight = typedArray.getDimensionPixelOffset(5, 0)
        drawableTopWidth = typedArray.getDimensionPixelOffset(8, 0)
        drawableTopHeight = typedArray.getDimensionPixelOffset(7, 0)
        drawableRightWidth = typedArray.getDimensionPixelOffset(4, 0)
        drawableRightHeight = typedArray.getDimensionPixelOffset(3, 0)
        drawableBottomWidth = typedArray.getDimensionPixelOffset(1, 0)
        drawableBottomHeight = typedArray.getDimensionPixelOffset(0, 0)
        drawableTint = typedArray.getColor(2, 0)
        typedArray.recycle()

        // The relative order is start, top, end, bottom, so LEFT and RIGHT here are the start and
        // end slots.
        val drawables = compoundDrawablesRelative
        for (i in drawables.indices) {
            when (i) {
                DRAWABLE_LEFT -> styleDrawable(drawables[DRAWABLE_LEFT], drawableLeftWidth, drawableLeftHeight)
                DRAWABLE_TOP -> styleDrawable(drawables[DRAWABLE_TOP], drawableTopWidth, drawableTopHeight)
                DRAWABLE_RIGHT -> styleDrawable(drawables[DRAWABLE_RIGHT], drawableRightWidth, drawableRightHeight)
                DRAWABLE_BOTTOM -> styleDrawable(drawables[DRAWABLE_BOTTOM], drawableBottomWidth, drawableBottomHeight)
            }
        }
        // setCompoundDrawablesRelative keeps each drawable's own bounds, so the sizes set above
        // are the ones laid out.
        setCompoundDrawablesRelative(drawables[DRAWABLE_LEFT], drawables[DRAWABLE_TOP], drawables[DRAWABLE_RIGHT], drawables[DRAWABLE_BOTTOM])
    }

    /**
     * Does nothing for a null drawable. On API 29 and up it tints with SRC_IN blending, and below
     * that it uses setTint. Any exception is printed, and the drawable keeps whatever was already
     * applied.
     */
    fun styleDrawable(
        drawable: Drawable?,
        pVal: Int,
        pVal1: Int
    ) {
        try {
            drawable?.run {
                if (drawableTint != 0) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        colorFilter =
                            BlendModeColorFilter(drawableTint, BlendMode.SRC_IN)
                    } else {
                        setTint(drawableTint)
                    }
                }
                setBounds(0, 0, pVal, pVal1)
                // A zero size keeps the drawable's aspect ratio for that side
                if (pVal == 0 || pVal1 == 0) {
                    // With both sizes 0, the intrinsic size is used unchanged.
                    if (pVal == 0 && pVal1 == 0) setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                    // Example: intrinsic 24 x 48 gives yx 2, so width 0 with height 30 yields
                    // right 15, and width 20 with height 0 yields bottom 40.
                    val yx: Double = 1.0 * intrinsicHeight / intrinsicWidth
                    val bounds: Rect = getBounds()
                    if (pVal == 0 && pVal1 != 0) {
                        bounds.right = (bounds.bottom / yx).toInt()
                        setBounds(bounds)
                    }
                    if (pVal != 0 && pVal1 == 0) {
                        bounds.bottom = (bounds.right * yx).toInt()
                        setBounds(bounds)
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    companion object {
        private const val DRAWABLE_LEFT: Int = 0
        private const val DRAWABLE_TOP: Int = 1
        private const val DRAWABLE_RIGHT: Int = 2
        private const val DRAWABLE_BOTTOM: Int = 3
    }
}

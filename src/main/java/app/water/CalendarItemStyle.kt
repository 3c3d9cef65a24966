/*
 * Reads one calendar cell style resource into an immutable value. The private constructor leaves
 * create as the only way to build one: it resolves the styled attributes, builds the shape from
 * two shape resource ids, recycles the attribute array and passes every value to the constructor.
 */
package app.water

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import com.google.android.material.R
import com.google.android.material.resources.MaterialResources
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * The look of one calendar cell (day or year) read from a `MaterialCalendarItem` style: insets,
 * fill, text and stroke colours, stroke width and shape. Plays the role of Material's
 * package-private `datepicker.CalendarItemStyle` for the calendar style that [PayloadHolder] builds.
 */
class CalendarItemStyle private constructor(
    val backgroundColor: ColorStateList?,
    val textColor: ColorStateList?,
    val strokeColor: ColorStateList?,
    val strokeWidth: Int,
    val itemShape: ShapeAppearanceModel,
    val insets: Rect
) {
    companion object {
        /** Reads the cell style [styleResId] (a `MaterialCalendarItem` style; must not be 0). */
        @JvmStatic
        fun create(context: Context, styleResId: Int): CalendarItemStyle {
            // require throws IllegalArgumentException with this message before any attributes are
            // obtained, so no attribute array is left unrecycled.
            require(styleResId != 0) { "Cannot create a CalendarItemStyle with a styleResId of 0" }
            val attributes = context.obtainStyledAttributes(styleResId, R.styleable.MaterialCalendarItem)
            // Each inset falls back to 0 px when the style leaves it out; getDimensionPixelOffset
            // truncates the dimension rather than rounding it.
            val insets = Rect(
                attributes.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetLeft, 0),
                attributes.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetTop, 0),
                attributes.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetRight, 0),
                attributes.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetBottom, 0)
            )
            // These colour lists may be null when the style sets no value for the attribute.
            val backgroundColor = MaterialResources.getColorStateList(context, attributes, R.styleable.MaterialCalendarItem_itemFillColor)
            val textColor = MaterialResources.getColorStateList(context, attributes, R.styleable.MaterialCalendarItem_itemTextColor)
            val strokeColor = MaterialResources.getColorStateList(context, attributes, R.styleable.MaterialCalendarItem_itemStrokeColor)
            // getDimensionPixelSize rounds, so a nonzero width never becomes 0 px; a missing width
            // gives 0.
            val strokeWidth = attributes.getDimensionPixelSize(R.styleable.MaterialCalendarItem_itemStrokeWidth, 0)
            val shapeAppearance = attributes.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearance, 0)
            val shapeAppearanceOverlay = attributes.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearanceOverlay, 0)
            // Both ids may be 0 when the style names no shape; the builder then works from the
            // default shape appearance.
            val itemShape = ShapeAppearanceModel.builder(context, shapeAppearance, shapeAppearanceOverlay).build()
            // Every value, including both shape ids, must be read before this line, because the
            // array must not be used after recycling.
            attributes.recycle()
            return CalendarItemStyle(backgroundColor, textColor, strokeColor, strokeWidth, itemShape, insets)
        }
    }
}

package androidx.appcompat.widget.setting.view

import android.content.Context
import android.graphics.Outline
import android.graphics.Path
import android.graphics.Typeface
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import app.settings.row.RowItem
import setting.EventListener
import widget.RowStyle

/**
 * The card of one section of a [ContainerView]: the section's row views stacked in a box with
 * rounded corners. [ContainerView.buildRows] fills in its fields and rows.
 */
class SectionCard(context: Context) : LinearLayout(context) {
    var sectionContext: Context = context
    var style: RowStyle = RowStyle()
    var items: ArrayList<RowItem> = ArrayList()
    var rowChangedListener: EventListener? = null

    var clipPath: Path? = null
    var cornerSize = 0
    var cornerRadius = 0
    var headerColor = -1
    var headerSize = 0
    var headerStyle: Typeface? = null
    var headerBottomPadding = 0
    var backgroundRes = 0
    var dividerColor = -1
    var dividerMarginLeft = -1
    var dividerMarginRight = -1
    var itemPadding = -1
    var horizontalPadding = 0

    /** Rounds the card's corners to [radiusDp] dp (the rows are clipped to them). */
    fun setRadius(radiusDp: Int) {
        cornerSize = radiusDp
        val radiusPx = radiusDp * resources.displayMetrics.density
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radiusPx)
            }
        }
        clipToOutline = radiusDp > 0
    }
}

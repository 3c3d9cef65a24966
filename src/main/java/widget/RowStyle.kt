package widget

import android.graphics.Typeface
import app.settings.group.RowViewFactory
import app.settings.row.RowItem

/**
 * One section of a settings list: its rows ([items]) and the look it gives them. Sizes use 0 as
 * "unset", colors, dimensions and margins -1; unset values are filled in from the list's defaults.
 */
open class RowStyle {
    @JvmField var headerSize = 0
    @JvmField var headerColor = -1
    @JvmField var headerStyle: Typeface? = null
    @JvmField var titleSize = 0
    @JvmField var titleColor = -1
    @JvmField var titleStyle: Typeface? = null
    @JvmField var subTitleSize = 0
    @JvmField var subTitleColor = -1
    @JvmField var subTitleStyle: Typeface? = null
    @JvmField var rightTextSize = 0
    @JvmField var rightTextColor = -1
    @JvmField var rightTextStyle: Typeface? = null
    @JvmField var rightIconSize = -1
    @JvmField var dividerColor = -1
    @JvmField var dividerMarginLeft = -1
    @JvmField var dividerMarginRight = -1
    @JvmField var itemPadding = -1
    @JvmField var itemHeight = -1

    /** The section's corner radius. */
    @JvmField var radius = 15

    /** The space above the section; 0 or less for the default. */
    @JvmField var marginTop = 0

    /** The background (a color or drawable resource); 0 for none. */
    @JvmField var backgroundColor = 0

    /** Makes the views of the section's own row types; null when it has none. */
    @JvmField var clickListener: RowViewFactory? = null

    @JvmField val items = ArrayList<RowItem>()

    val topMarginDp: Int get() = marginTop
    val backgroundRes: Int get() = backgroundColor
    val rowViewFactory: RowViewFactory? get() = clickListener

    fun addItem(item: RowItem) {
        items.add(item)
    }
}

/*
 * Builds a vertical stack of card sections from the `rows` list, one SectionCard per RowStyle,
 * each filled with row views for that style's items and thin dividers between them. buildRows
 * resolves styles in two passes: this view's default fields fill the unset values of each
 * RowStyle, and then that RowStyle fills the unset values of each of its items, writing into those
 * objects in place. For each item, a row view is chosen from the style's rowViewFactory or from
 * the descriptor's class, given the item's id, bound and added. getRowDescriptor, bindRow and
 * findView look rows up by those ids, so they find rows only after buildRows has run.
 */
package androidx.appcompat.widget.setting.view

import app.settings.row.RowItem
import app.item.BaseItemView
import app.account.settings.SyncAccountItem as InfoRowDescriptor
import app.account.settings.DrinkCardView as InfoRowView
import app.account.settings.ActionItem as PickerRowDescriptor
import app.account.settings.WaterSummaryView as PickerRowView
import config.ConfigBase as ScopedRowDescriptor
import app.account.settings.ReminderCardView as ScopedRowView
import app.helpers.AppHelpers as LocaleUtils
import app.util.AppUtils
import app.settings.group.TitleItem as ExtendedRowDescriptor
import setting.EventListener
import widget.RowStyle
import app.settings.group.NormalItem as StandardRowDescriptor

import android.content.Context
import android.graphics.Path
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

class ContainerView(val viewContext: Context, attrs: AttributeSet?) : LinearLayout(viewContext, attrs) {

    /**
     * Container-wide defaults that buildRows copies into a RowStyle only where the RowStyle still
     * holds its unset value: 0 for text sizes, -1 for colors, icon size, height, padding and
     * divider margins, and null for typefaces.
     */
    var headerSize = 0
    /**
     * A color default is applied only when it is 0 or more, so the -1 initial value means no
     * default.
     */
    var headerColor = -1
    var headerStyle: Typeface? = null
    var titleSize = 0
    var titleColor = -1
    var titleStyle: Typeface? = null
    var subTitleSize = 0
    var subTitleColor = -1
    var subTitleStyle: Typeface? = null
    var rightTextSize = 0
    var rightTextColor = -1
    var rightTextStyle: Typeface? = null
    /**
     * Applied only when above 0, so both -1 and 0 leave each RowStyle's icon size alone.
     */
    var rightIconSize = -1
    /**
     * Ends up in resources.getColor in buildRows, so it holds a color resource id, not a packed
     * color value.
     */
    var dividerColor = -1
    var dividerMarginLeft = -1
    var dividerMarginRight = -1
    var itemPadding = -1
    var itemHeight = -1
    /**
     * Read once per buildRows and handed to every section and row view, so setting it later does
     * not reach rows that are already built.
     */
    var rowListener: EventListener? = null
    /**
     * One section card is built per entry; null or empty hides the whole view.
     */
    var rows: ArrayList<RowStyle>? = null

    /**
     * Row views take their item's id in buildRows, so this returns the descriptor bound to that
     * row, or null when no view has the id.
     */
    fun getRowDescriptor(id: Int): RowItem? {
        val rowView = findViewById<BaseItemView>(id)
        return rowView?.getDescriptor()
    }

    fun buildRows() {
        val context = viewContext
        // Clears earlier sections so that calling buildRows again rebuilds the list instead of
        // appending to it.
        removeAllViews()
        if (rows != null && rows!!.size > 0) {
            // Screen density, used below for the fixed 10dp gap above sections that set no top
            // margin of their own.
            val rowViewSpace = context.resources.displayMetrics.density
            for (i in rows!!.indices) {
                val sectionView = SectionCard(context)
                sectionView.clipPath = Path()
                sectionView.cornerSize = 20
                sectionView.itemPadding = -1
                sectionView.headerBottomPadding = 16
                sectionView.dividerMarginLeft = -1
                sectionView.dividerMarginRight = -1
                sectionView.sectionContext = context
                sectionView.orientation = VERTICAL
                sectionView.setBackgroundResource(2131100468)
                // Converts 20dp to pixels with the density, for example 20 × 2.75 = 55 px; this
                // becomes the divider margin for any side whose margin stays negative.
                sectionView.horizontalPadding = (context.resources.displayMetrics.density * 20.0f).toInt()
                sectionView.setRadius(15)
                val container = rows!![i]
                // Defaults are written into the caller's RowStyle objects. For example, headerSize
                // 14 with a RowStyle headerSize of 0 stores 14 there, while 18 would be kept. A
                // value filled in this way stays after a rebuild, so changing a default later does
                // not replace it.
                if (headerSize > 0 && container.headerSize == 0) {
                    container.headerSize = headerSize
                }
                if (headerColor >= 0 && container.headerColor == -1) {
                    container.headerColor = headerColor
                }
                if (headerStyle != null && container.headerStyle == null) {
                    container.headerStyle = headerStyle
                }
                if (titleSize > 0 && container.titleSize == 0) {
                    container.titleSize = titleSize
                }
                if (titleColor >= 0 && container.titleColor == -1) {
                    container.titleColor = titleColor
                }
                if (titleStyle != null && container.titleStyle == null) {
                    container.titleStyle = titleStyle
                }
                if (subTitleSize > 0 && container.subTitleSize == 0) {
                    container.subTitleSize = subTitleSize
                }
                if (subTitleColor >= 0 && container.subTitleColor == -1) {
                    container.subTitleColor = subTitleColor
                }
                if (subTitleStyle != null && container.subTitleStyle == null) {
                    container.subTitleStyle = subTitleStyle
                }
                if (rightTextSize > 0 && container.rightTextSize == 0) {
                    container.rightTextSize = rightTextSize
                }
                if (rightTextColor >= 0 && container.rightTextColor == -1) {
                    container.rightTextColor = rightTextColor
                }
                // Copied only when the RowStyle still holds -1 and the default is above 0.
                if (rightIconSize > 0 && container.rightIconSize == -1) {
                    container.rightIconSize = rightIconSize
                }
                if (rightTextStyle != null && container.rightTextStyle == null) {
                    container.rightTextStyle = rightTextStyle
                }
                if (dividerColor >= 0 && container.dividerColor == -1) {
                    container.dividerColor = dividerColor
                }
                // Height and padding defaults need a value above 0, while the divider margins
                // below accept 0, so a zero margin can be set for all sections.
                if (itemHeight > 0 && container.itemHeight == -1) {
                    container.itemHeight = itemHeight
                }
                if (itemPadding > 0 && container.itemPadding == -1) {
                    container.itemPadding = itemPadding
                }
                if (dividerMarginRight >= 0 && container.dividerMarginRight == -1) {
                    container.dividerMarginRight = dividerMarginRight
                }
                if (dividerMarginLeft >= 0 && container.dividerMarginLeft == -1) {
                    container.dividerMarginLeft = dividerMarginLeft
                }
                // Copies the resolved style onto the card; the card also keeps the RowStyle itself
                // in `style` for the per-item pass below.
                val listener = rowListener
                sectionView.style = container
                sectionView.items = container.items
                sectionView.headerColor = container.headerColor
                sectionView.headerSize = container.headerSize
                sectionView.headerStyle = container.headerStyle
                sectionView.backgroundRes = container.backgroundRes
                sectionView.cornerRadius = container.radius
                sectionView.dividerColor = container.dividerColor
                sectionView.headerBottomPadding = 16
                sectionView.itemPadding = container.itemPadding
                sectionView.dividerMarginLeft = container.dividerMarginLeft
                sectionView.dividerMarginRight = container.dividerMarginRight
                sectionView.rowChangedListener = listener
                sectionView.removeAllViews()
                if (!TextUtils.isEmpty(null)) {
                    LayoutInflater.from(sectionView.sectionContext).inflate(2131558752, sectionView)
                    val headerView = sectionView.findViewById<TextView>(2131363084)!!
                    if (LocaleUtils.isRtl(sectionView.sectionContext)) {
                        headerView.gravity = Gravity.RIGHT
                    }
                    if (sectionView.headerColor > 0) {
                        headerView.setTextColor(sectionView.resources.getColor(sectionView.headerColor))
                    }
                    val headerTextSize = sectionView.headerSize
                    if (headerTextSize > 0) {
                        headerView.setTextSize(if (AppUtils.decoderEnabled) TypedValue.COMPLEX_UNIT_PX else TypedValue.COMPLEX_UNIT_SP, headerTextSize.toFloat())
                    }
                    val headerTypeface = sectionView.headerStyle
                    if (headerTypeface != null) {
                        headerView.typeface = headerTypeface
                    }
                    headerView.text = null
                    if (sectionView.itemPadding > 0) {
                        sectionView.horizontalPadding = app.core.DisplayUtils.dpToPx(sectionView.context, sectionView.itemPadding.toFloat(), AppUtils.decoderEnabled)
                    }
                    headerView.setPadding(
                        sectionView.horizontalPadding,
                        app.core.DisplayUtils.dpToPx(sectionView.context, 16.0f, false),
                        sectionView.horizontalPadding,
                        app.core.DisplayUtils.dpToPx(sectionView.context, sectionView.headerBottomPadding.toFloat(), AppUtils.decoderEnabled)
                    )
                }
                // Replaces the background set at creation only when the RowStyle names a resource
                // above 0.
                val backgroundRes = sectionView.backgroundRes
                if (backgroundRes > 0) {
                    sectionView.setBackgroundResource(backgroundRes)
                }
                // Applies the RowStyle's radius, which replaces the value of 15 set when the card
                // was created.
                sectionView.setRadius(sectionView.cornerRadius)
                // An unset divider color falls back to a fixed color resource before it is
                // resolved.
                if (sectionView.dividerColor == -1) {
                    sectionView.dividerColor = 2131099793
                }
                // Resolved once per section and reused for every divider in it.
                val dividerColor = sectionView.resources.getColor(sectionView.dividerColor)
                val items = sectionView.items
                // A section with null or empty items is still added below as an empty card with
                // its margin.
                if (items != null && items.size > 0) {
                    for (itemIndex in sectionView.items.indices) {
                        val item = sectionView.items[itemIndex]
                        val style = sectionView.style
                        // Rows inherit the section's text and size settings they don't set themselves
                        if (style.titleSize > 0 && item.titleSize == 0) {
                            item.titleSize = style.titleSize
                        }
                        // Item-level colors are copied only when the section value is above 0 and
                        // the item still holds -1.
                        if (style.titleColor > 0 && item.titleColor == -1) {
                            item.titleColor = style.titleColor
                        }
                        if (style.titleStyle != null && item.titleStyle == null) {
                            item.titleStyle = style.titleStyle
                        }
                        if (style.subTitleSize > 0 && item.subTitleSize == 0) {
                            item.subTitleSize = style.subTitleSize
                        }
                        if (style.subTitleColor > 0 && item.subTitleColor == -1) {
                            item.subTitleColor = style.subTitleColor
                        }
                        if (style.subTitleStyle != null && item.subTitleStyle == null) {
                            item.subTitleStyle = style.subTitleStyle
                        }
                        if (style.rightTextSize > 0 && item.rightTextSize == 0) {
                            item.rightTextSize = style.rightTextSize
                        }
                        if (style.rightIconSize > 0 && item.rightIconSize == -1) {
                            item.rightIconSize = style.rightIconSize
                        }
                        if (style.rightTextColor > 0 && item.rightTextColor == -1) {
                            item.rightTextColor = style.rightTextColor
                        }
                        if (style.rightTextStyle != null && item.rightTextStyle == null) {
                            item.rightTextStyle = style.rightTextStyle
                        }
                        // Padding and height take the section's value whenever it is above 0, even
                        // over a value the item set; a section height of 56 replaces an item
                        // height of 48.
                        if (style.itemPadding > 0) {
                            item.itemPadding = style.itemPadding
                        }
                        if (style.itemHeight > 0) {
                            item.itemHeight = style.itemHeight
                        }
                        // With a factory, type 2 expects an InfoRowDescriptor, type 3 a
                        // PickerRowDescriptor, and any other type a ScopedRowDescriptor. That
                        // branch also needs the host's activity and lifecycleScope. When the
                        // item's class does not match, the code falls back to the standard and
                        // extended row views.
                        val factory = style.rowViewFactory
                        var rowView: BaseItemView?
                        if (factory != null) {
                            rowView = when (factory.type) {
                                2 -> if (item is InfoRowDescriptor) InfoRowView(factory.host.requireActivity()) else null
                                3 -> if (item is PickerRowDescriptor) PickerRowView(factory.host.requireActivity()) else null
                                else -> if (item is ScopedRowDescriptor) {
                                    val host = factory.host
                                    ScopedRowView(host.requireActivity(), host.lifecycleScope)
                                } else {
                                    null
                                }
                            }
                            if (rowView == null) {
                                rowView = if (item is StandardRowDescriptor) {
                                    StandardRowView(sectionView.sectionContext)
                                } else if (item is ExtendedRowDescriptor) {
                                    ExtendedRowView(sectionView.sectionContext)
                                } else {
                                    null
                                }
                            }
                        } else if (item is StandardRowDescriptor) {
                            rowView = StandardRowView(sectionView.sectionContext)
                        } else if (item is ExtendedRowDescriptor) {
                            rowView = ExtendedRowView(sectionView.sectionContext)
                        } else {
                            rowView = null
                        }
                        // Any other descriptor class stops the build with an exception, leaving
                        // the sections already added in this call in place.
                        if (rowView == null) {
                            throw IllegalArgumentException(
                                "you forget to initialize the right RowView with " + item.javaClass.simpleName
                            )
                        }
                        // Gives the view the item's id so the lookups by id find it. If two items
                        // share an id, findViewById returns the first match it reaches.
                        rowView.id = item.id
                        // The listener is set before bindItem, so the row already has it while it
                        // binds.
                        rowView.setOnRowChangedListener(sectionView.rowChangedListener)
                        rowView.bindItem(item)
                        sectionView.addView(rowView)
                        // Each divider is 0.5dp tall and as wide as the card, less its margins. A
                        // margin of 16 is converted from dp, while -1 falls back to
                        // horizontalPadding.
                        val dividerHeight = app.core.DisplayUtils.dpToPx(sectionView.context, 0.5f, false)
                        val dividerParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dividerHeight)
                        dividerParams.leftMargin = if (sectionView.dividerMarginLeft >= 0) {
                            app.core.DisplayUtils.dpToPx(sectionView.context, sectionView.dividerMarginLeft.toFloat(), AppUtils.decoderEnabled)
                        } else {
                            sectionView.horizontalPadding
                        }
                        dividerParams.rightMargin = if (sectionView.dividerMarginRight >= 0) {
                            app.core.DisplayUtils.dpToPx(sectionView.context, sectionView.dividerMarginRight.toFloat(), AppUtils.decoderEnabled)
                        } else {
                            sectionView.horizontalPadding
                        }
                        // Dividers go only between rows, so three items give two dividers and
                        // nothing follows the last row.
                        if (itemIndex < items.size - 1) {
                            val dividerView = View(sectionView.context)
                            dividerView.setBackgroundColor(dividerColor)
                            sectionView.addView(dividerView, dividerParams)
                        }
                    }
                }
                val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                // A top margin of 0 or less uses 10dp from the density, for example 10 × 3 = 30
                // px; a positive value goes through dpToPx instead.
                if (rows!![i].topMarginDp <= 0) {
                    layoutParams.topMargin = (10.0f * rowViewSpace).toInt()
                } else {
                    val topMargin = app.core.DisplayUtils.dpToPx(context, rows!![i].topMarginDp.toFloat(), AppUtils.decoderEnabled)
                    layoutParams.topMargin = topMargin
                }
                addView(sectionView, layoutParams)
            }
            // The view is shown whenever there is at least one RowStyle, even when every section
            // has no items.
            visibility = VISIBLE
        } else {
            visibility = GONE
        }
    }

    /**
     * Rebinds one existing row in place without rebuilding. The item does not go through the style
     * inheritance of buildRows, and an unknown id does nothing.
     */
    fun bindRow(id: Int, item: RowItem) {
        val rowView = findViewById<BaseItemView>(id)
        rowView?.bindItem(item)
    }

    init {
        // Vertical, so that sections stack top to bottom in the order of `rows`.
        orientation = VERTICAL
    }

    /** The view with this id among the list's sections and rows, or null. */
    fun findView(id: Int): View? = findViewById(id)

    /** Lays the rows out again after one of their views was changed in place. */
    fun notifyChanged() {
        // requestLayout covers rows whose size changed, and invalidate redraws those whose size
        // stayed the same.
        requestLayout()
        invalidate()
    }
}

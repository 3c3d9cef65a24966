package androidx.appcompat.widget.setting.view

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import app.item.BaseItemView
import app.settings.group.TitleItem
import app.settings.row.RowItem

/** The view of a section title row ([TitleItem]). */
class ExtendedRowView(context: Context) : BaseItemView(context) {
    private lateinit var titleView: TextView

    override fun initView() {
        gravity = Gravity.CENTER_VERTICAL
        titleView = TextView(itemContext)
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun bindItem(item: RowItem) {
        this.item = item
        val row = item as TitleItem
        titleView.text = row.title
        if (row.textSize > 0) titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, row.textSize.toFloat())
        row.typeface?.let { titleView.typeface = it }
        if (row.titleColor > 0) titleView.setTextColor(resources.getColor(row.titleColor, null))
        if (row.itemPadding > 0) setPadding(row.itemPadding, 0, row.itemPadding, 0)
    }
}

package app.item

import android.content.Context
import android.widget.LinearLayout
import app.settings.row.RowItem
import setting.EventListener

/**
 * The view of one settings row: builds its content once ([inflateLayout]) and shows a
 * [RowItem] each time one is bound. A click on the row tells the list's listener the row's id.
 */
abstract class BaseItemView(context: Context) : LinearLayout(context) {

    @JvmField
    val itemContext: Context = context

    /** The row shown; set by [bindItem]. */
    var item: RowItem? = null

    private var rowListener: EventListener? = null

    init {
        orientation = HORIZONTAL
        inflateLayout()
    }

    /** Builds the row's views; by default [initView]. */
    open fun inflateLayout() = initView()

    open fun initView() {}

    /** Makes the whole row clickable. */
    open fun setupViews() {
        setOnClickListener { rowListener?.onItemClick(id) }
    }

    fun initViews() = setupViews()

    /** Shows [item] in the row. */
    abstract fun bindItem(item: RowItem)

    fun getDescriptor(): RowItem? = item

    fun setOnRowChangedListener(listener: EventListener?) {
        rowListener = listener
    }
}

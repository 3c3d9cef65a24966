package app.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

// A tab title of a pager navigator built from a layout; it is told when its page is selected.
abstract class SelectableItemView(context: Context) : FrameLayout(context), IPagerTitleView {

    fun setContentView(layoutId: Int) {
        removeAllViews()
        LayoutInflater.from(context).inflate(layoutId, this, true)
    }

    abstract fun onActivated()

    abstract fun onDeactivated()

    override fun onSelected(index: Int, totalCount: Int) = onActivated()

    override fun onDeselected(index: Int, totalCount: Int) = onDeactivated()

    // The title changes only when its page is selected, not while the pages scroll.
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
}

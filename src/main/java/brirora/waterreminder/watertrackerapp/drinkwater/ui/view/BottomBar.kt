/*
 * Wraps TabLayout with small helpers. addTab builds a tab from icon and title resources, and
 * setCurrentItem selects a tab by index, ignoring an index that has no tab. tabItems returns a new
 * list of the current tabs on every read.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

// The main screen's bottom navigation: one tab with icon and title per page.
class BottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TabLayout(context, attrs) {

    fun addTab(iconRes: Int, titleRes: Int) {
        addTab(newTab().setIcon(iconRes).setText(titleRes))
    }

    fun setCurrentItem(index: Int) {
        getTabAt(index)?.select()
    }

    val tabItems: ArrayList<Tab>
        get() {
            val tabs = ArrayList<Tab>()
            for (index in 0 until tabCount) getTabAt(index)?.let { tabs.add(it) }
            return tabs
        }
}

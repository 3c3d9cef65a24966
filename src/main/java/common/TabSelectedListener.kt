package common

import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity
import com.google.android.material.tabs.TabLayout

/** Bottom navigation of [MainActivity]: a chosen tab brings its page to the front. */
class TabSelectedListener(private val activity: MainActivity, private val tabCount: Int) :
    TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        val index = tab.position
        if (index < 0 || index >= tabCount) return
        activity.selectTab(index)
        activity.currentTab = index
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}

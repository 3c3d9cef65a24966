package app.dialog

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import brirora.waterreminder.watertrackerapp.drinkwater.R

/** Names the tabs of the weight dialog: the gender page first, then the weight page. */
class HomeFragment(private val dialog: WeightDialog) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = dialog.context.getString(if (position == 0) R.string.gender else R.string.weight)
    }
}

/*
 * Pages a fixed fragment list by position for a FragmentPagerAdapter; every element must be a
 * Fragment or getItem throws ClassCastException.
 */
package app.ui3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentPageAdapter(fm: FragmentManager, val fragments: List<*>
) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return fragments[position] as Fragment
    }

    override fun getCount(): Int {
        return fragments.size
    }
}

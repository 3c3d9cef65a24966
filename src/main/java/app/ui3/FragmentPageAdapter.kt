package app.ui3

import androidx.fragment.app.T_2
import androidx.fragment.app.Z_2
import androidx.fragment.app.w_2

class FragmentPageAdapter(fm: T_2, val fragments: List<*>
) : Z_2(fm) {

    override fun a(position: Int): w_2 {
        return fragments[position] as w_2
    }

    override fun getCount(): Int {
        return fragments.size
    }
}

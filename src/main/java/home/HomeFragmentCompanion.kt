package home

import android.view.View

/**
 * Layout callbacks of an item list on the home screen: the offset of the first item, a hook for
 * each attached item view, and the extra space to lay out for a view.
 */
interface HomeFragmentCompanion {

    val itemOffset: Int

    fun onViewAttached(position: Int, view: View)

    fun extraSpace(view: View): Int
}

package app.views

import android.view.View
import android.view.ViewGroup

/**
 * Finds a view by id among the children of a binding's root view (the root itself is not matched).
 */
object ViewLookup {

    @JvmStatic
    fun findChildViewById(id: Int, rootView: View?): View? {
        if (rootView !is ViewGroup) return null
        val count = rootView.childCount
        for (i in 0 until count) {
            val view = rootView.getChildAt(i).findViewById<View>(id)
            if (view != null) return view
        }
        return null
    }

    @JvmStatic
    fun findChildView(id: Int, rootView: View?): View? = findChildViewById(id, rootView)
}

package app.ui.tabs

import android.view.View
import com.google.android.material.tabs.TabLayout

// The width and height of what a tab shows (its icon, text or custom view), as Material's
// TabLayout measures them for the indicator; its own getters are not public.

fun TabLayout.TabView.getContentWidth(): Int {
    var left = Int.MAX_VALUE
    var right = Int.MIN_VALUE
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        if (child.visibility == View.VISIBLE) {
            left = minOf(left, child.left)
            right = maxOf(right, child.right)
        }
    }
    return if (right >= left) right - left else 0
}

fun TabLayout.TabView.getContentHeight(): Int {
    var top = Int.MAX_VALUE
    var bottom = Int.MIN_VALUE
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        if (child.visibility == View.VISIBLE) {
            top = minOf(top, child.top)
            bottom = maxOf(bottom, child.bottom)
        }
    }
    return if (bottom >= top) bottom - top else 0
}

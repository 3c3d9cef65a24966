/*
 * Sets adjustViewBounds on each ImageView added to the watched ViewGroup, so its bounds keep the
 * drawable's aspect ratio.
 */
package app.ads2

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

class ImageAdjustingListener : ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewAdded(parent: View, child: View) {
        if (child is ImageView) {
            child.adjustViewBounds = true
        }
    }

    override fun onChildViewRemoved(parent: View, child: View) {
    }
}

/*
 * Opens the image source dialog when the tapped item is an ImageItem of type 1, and only while
 * fewer than six type-0 items are in the adapter's data; taps on any other item do nothing.
 */
package app.ui.tasks

import android.view.View
import app.core.EventTracker
import app.dialog.LoadingDialog as ImageSourceDialog
import strings.StringDecoder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FeedbackActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.viewmodel.ImageItem

/**
 * FeedbackActivity 中匿名内部类的lambda实现
 */
class FeedbackItemClickListener(private val activity: FeedbackActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if ((activity.imageAdapter.data[position] as ImageItem).type == 1) {
            val existingImages = activity.imageAdapter.data.filter { (it as ImageItem).type == 0 }
            // Six is the same limit the feedback callback checks when a picture is added, so the
            // dialog stays closed once six pictures exist.
            if (existingImages.size < 6) {
                EventTracker.logAction(activity, StringDecoder.decode("", ""))
                (activity.imageDialog.value as ImageSourceDialog).show()
            }
        }
    }
}

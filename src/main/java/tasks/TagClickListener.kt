package tasks

import android.view.View
import app.ui.tasks.FeedbackItemClickListener
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FeedbackActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.viewmodel.ImageItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * Taps in the feedback screen's picture list: the remove button of a picture takes it out of the
 * feedback; a tap on the add item opens the picture source dialog.
 */
class TagClickListener(private val activity: FeedbackActivity) : OnItemChildClickListener, OnItemClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val images = activity.viewModel.imageList
        val list = images.value.toMutableList()
        if (position < 0 || position >= list.size) return
        val item: ImageItem = list[position]
        if (item.type != 0) return
        list.removeAt(position)
        images.value = list
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        FeedbackItemClickListener(activity).onItemClick(adapter, view, position)
    }
}

/*
 * Handles three kinds of callback for the feedback screen, chosen by actionType. Type 0 takes a
 * picked image File and appends it to the view model's image list. Type 1 closes the activity. Any
 * other type starts a submit, but only while the view model's canSubmit is true: it reads the
 * trimmed text of the content field, wraps it in a Ref.ObjectRef, and launches a
 * FeedbackTextBuilder with both in the activity's lifecycle scope.
 */
package app.ui.tasks

import coroutines.launch
import androidx.lifecycle.lifecycleScope
import app.common.ItemFilter
import app.core.EventTracker
import strings.StringDecoder
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FeedbackActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.viewmodel.ImageItem

/**
 * FeedbackActivity 中内部类的lambda实现
 */
class FeedbackCallback(
    private val activity: FeedbackActivity,
    private val actionType: Int,
) : (Any?) -> Any {
    override fun invoke(p0: Any?): Any {
        when (actionType) {
            0 -> {
                val file = p0 as File
                val viewModel = activity.viewModel
                // Files that are missing, unreadable or zero-length are dropped without touching
                // the list.
                if (file.exists() && file.canRead() && file.length() != 0L) {
                    val list = viewModel.images.value.toMutableList()
                    list.add(ImageItem(file, 0))
                    // Pictures are counted after the new item is added, so adding the sixth one
                    // reaches the limit.
                    val pictures = list.filter { it.type == 0 }
                    // 图片数量达到上限
                    if (pictures.size >= 6) {
                        list.removeAll(ItemFilter(10))
                    }
                    // The copy is taken from images but written back through imageList.
                    viewModel.imageList.value = list
                }
            }
            1 -> activity.finish()
            else -> {
                if (activity.viewModel.canSubmit.value) {
                    EventTracker.logAction(activity, StringDecoder.decode("", ""))
                    val text = activity.binding.etContent.text
                    // A null text gives an empty string, so content is never null.
                    val content = text?.trim()?.toString() ?: ""
                    val contentRef = Ref.ObjectRef<String>()
                    contentRef.element = content
                    activity.lifecycleScope.launch(block = FeedbackTextBuilder(activity, content, contentRef))
                }
            }
        }
        return Unit
    }
}

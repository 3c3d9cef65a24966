package indexing

import android.view.View
import android.widget.EditText
import app.dialog.ResultCallback

/** Keeps the input views of a screen; [processViews] reports the first filled one's hint and text. */
class ViewTracker {
    val trackedViews: MutableList<View> = ArrayList()

    fun track(view: View) {
        synchronized(trackedViews) { trackedViews.add(view) }
    }

    fun processViews(views: List<View>, callback: ResultCallback?) {
        for (view in views) {
            if (view is EditText) {
                val text = view.text?.toString().orEmpty()
                if (text.isNotEmpty()) {
                    callback?.onResult(text, view.hint?.toString())
                    return
                }
            }
        }
        callback?.onCancel()
    }
}

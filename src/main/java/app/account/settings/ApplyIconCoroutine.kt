package app.account.settings

import android.app.Activity
import app.handler.MixedTaskHandler
import widget.WidgetItem

suspend fun MixedTaskHandler.applyIcon(activity: Activity) {
    if (!activity.isFinishing && !activity.isDestroyed) {
        val adapter = getContainerView()
        val item = adapter.findItem(2131362769) as WidgetItem
        item.onChange = 2131231338
        getContainerView().commit()
    }
}

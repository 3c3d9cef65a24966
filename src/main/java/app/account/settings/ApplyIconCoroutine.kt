package app.account.settings

import android.app.Activity
import app.handler.MixedTaskHandler
import app.settings.group.NormalItem as WidgetItem

suspend fun MixedTaskHandler.applyIcon(activity: Activity) {
    if (!activity.isFinishing && !activity.isDestroyed) {
        val adapter = containerView
        val item = adapter.getRowDescriptor(2131362769) as WidgetItem
        item.iconRes = 2131231338
        containerView.bindRow(2131362769, item)
    }
}

package app.account.settings

import android.app.Activity
import app.handler.MixedTaskHandler
import kotlinx.coroutines.CoroutineScope
import app.settings.group.NormalItem as WidgetItem

suspend fun MixedTaskHandler.applyIcon(activity: Activity) {
    if (!activity.isFinishing && !activity.isDestroyed) {
        val adapter = containerView
        val item = adapter.getRowDescriptor(2131362769) as WidgetItem
        item.iconRes = 2131231338
        containerView.bindRow(2131362769, item)
    }
}

/** [applyIcon] as a block to run in a coroutine (on the main thread). */
fun applyIconBlock(handler: MixedTaskHandler, activity: Activity): suspend CoroutineScope.() -> Unit =
    { handler.applyIcon(activity) }

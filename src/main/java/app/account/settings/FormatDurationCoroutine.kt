/*
 * Updates one settings row: it reads the row's descriptor, sets its right-hand text to the value
 * formatted with its unit, and rebinds the row so the list shows the change. It then posts an
 * event on the shared EventChannel.
 */
package app.account.settings

import app.handler.MixedTaskHandler
import kotlinx.coroutines.CoroutineScope
import app.core.WaterUtils
import app.events.EventChannel
import app.util.AppUtils
import app.settings.group.NormalItem as WidgetItem

suspend fun MixedTaskHandler.formatDuration(timestamp: Long) {
    val adapter = containerView
    val item = adapter.getRowDescriptor(2131362739) as WidgetItem
    val formatted = WaterUtils.formatWithUnit(timestamp, true)
    item.rightText = formatted
    // The text is changed on the descriptor first, and this rebind pushes the change to the
    // displayed row.
    containerView.bindRow(2131362739, item)
    EventChannel.getInstance().post(AppUtils.deobfuscateString("", ""))
}

/** [formatDuration] as a block to run in a coroutine (on the main thread). */
fun formatDurationBlock(handler: MixedTaskHandler, timestamp: Long): suspend CoroutineScope.() -> Unit =
    { handler.formatDuration(timestamp) }

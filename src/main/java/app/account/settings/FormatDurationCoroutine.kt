package app.account.settings

import app.handler.MixedTaskHandler
import app.core.WaterUtils
import app.events.EventChannel
import app.util.AppUtils
import widget.WidgetItem

suspend fun MixedTaskHandler.formatDuration(timestamp: Long) {
    val adapter = getContainerView()
    val item = adapter.findItem(2131362739) as WidgetItem
    val formatted = WaterUtils.formatWithUnit(timestamp, true)
    item.textRight = formatted
    getContainerView().commit()
    EventChannel.getInstance().post(AppUtils.deobfuscateString("", ""))
}

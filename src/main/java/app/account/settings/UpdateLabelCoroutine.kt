package app.account.settings

import app.handler.MixedTaskHandler
import widget.WidgetItem

suspend fun MixedTaskHandler.updateLabel() {
    val adapter = getContainerView()
    val unitItem = adapter.findItem(2131362767) as WidgetItem
    val unitText = MixedTaskHandler.formatUnitLabel()
    unitItem.textRight = unitText
    getContainerView().commit()
}

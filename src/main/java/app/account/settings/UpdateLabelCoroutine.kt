/*
 * Refreshes the unit row's right-hand text from MixedTaskHandler.formatUnitLabel() and rebinds the
 * row to show it.
 */
package app.account.settings

import app.handler.MixedTaskHandler
import app.settings.group.NormalItem as WidgetItem

suspend fun MixedTaskHandler.updateLabel() {
    val adapter = containerView
    val unitItem = adapter.getRowDescriptor(2131362767) as WidgetItem
    val unitText = MixedTaskHandler.formatUnitLabel()
    unitItem.rightText = unitText
    containerView.bindRow(2131362767, unitItem)
}

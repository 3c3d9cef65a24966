/*
 * Runs DailyStatsUpdater on the IO dispatcher and suspends until it finishes. Back on the caller's
 * context, it replaces any open dialog fragment and refreshes the goal row with the stored goal.
 */
package app.account.settings

import app.core.WaterUtils
import app.water.DailyStatsUpdater
import app.water.WaterStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.settings.group.NormalItem as WidgetItem

suspend fun SettingsFragment.syncState() {
        // withContext returns only after the stats update completes, so the row below shows the
        // goal as it stands after the update.
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, DailyStatsUpdater(2, null) as suspend CoroutineScope.() -> Any?)
        // Replacement happens only when a dialog fragment is found; otherwise this step is
        // skipped.
        val dlg: ActionItem? = findDialogFragment()
        if (dlg != null) {
            replaceDialogFragment(dlg)
        }
        val container = getContainer()
        val drinkItem = container.getRowDescriptor(2131362739) as WidgetItem
        val formatted = WaterUtils.formatWithUnit(WaterStore.getGoal(), true)
        drinkItem.rightText = formatted
        getContainer().bindRow(2131362739, drinkItem)
    }

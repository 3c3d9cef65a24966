package app.account.settings

import app.core.WaterUtils
import app.water.DailyStatsUpdater
import app.water.WaterStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import widget.WidgetItem

suspend fun SettingsFragment.syncState() {
        withContext(Dispatchers.IO) {
            DailyStatsUpdater.update()
        }
        val dlg: SettingsDialog? = findDialogFragment()
        if (dlg != null) {
            replaceDialogFragment(dlg)
        }
        val container = getContainer()
        val drinkItem = container.findItem(2131362739) as WidgetItem
        val formatted = WaterUtils.formatWithUnit(WaterStore.getGoal(), true)
        drinkItem.textRight = formatted
        getContainer().commit()
    }

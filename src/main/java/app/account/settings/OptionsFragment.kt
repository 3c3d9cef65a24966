package app.account.settings

import app.core.WaterUtils
import app.handler.MixedTaskHandler
import app.settings.group.NormalItem
import app.water.WaterStore
import brirora.waterreminder.watertrackerapp.drinkwater.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import setting.SettingsRow

/**
 * Runs on the main thread after the weight dialog saved the weight and the unit
 * ([StartSyncJob]): the settings rows that show volumes are shown again in the unit now chosen.
 */
class OptionsFragment(
    private val handler: MixedTaskHandler,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val container = handler.containerView
        val goalItem = container.getRowDescriptor(WATER_GOAL_ID) as NormalItem?
        if (goalItem != null) {
            goalItem.rightText = WaterUtils.formatWithUnit(WaterStore.getGoal(), true)
            container.bindRow(WATER_GOAL_ID, goalItem)
        }
        val quickAddRow = container.getRowDescriptor(R.id.tv_title_water_quick_add) as SettingsRow?
        if (quickAddRow != null) {
            quickAddRow.trailingText = handler.quickAddVolumeText()
            container.bindRow(R.id.tv_title_water_quick_add, quickAddRow)
        }
    }

    companion object {
        private const val WATER_GOAL_ID = 2131362739
    }
}

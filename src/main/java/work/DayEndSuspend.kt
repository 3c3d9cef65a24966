package work

import android.content.Context
import app.water.RecordSyncCoroutine
import app.water.WaterStore
import brirora.waterreminder.watertrackerapp.drinkwater.ui.widget.updateAllDrinkWidgets
import kotlinx.coroutines.CoroutineScope

/**
 * The work done when a drinking day ends: the drinks not yet written are stored as records, the
 * new day starts with nothing drunk, and the widgets show it.
 */
class DayEndSuspend(private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RecordSyncCoroutine.run()
        WaterStore.setIntake(0L)
        updateAllDrinkWidgets(context)
    }
}

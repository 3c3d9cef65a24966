package debugtools

import app.water.WaterStore
import brirora.waterreminder.watertrackerapp.drinkwater.debug.DebugActivity

/** Debug screen: stores [value] as the daily goal off the main thread, then reports it. */
class DebugDataTask(private val value: Double, private val activity: DebugActivity) : Runnable {
    override fun run() {
        WaterStore.setGoal(value.toLong(), true)
        activity.showMessage(value.toLong().toString())
    }
}

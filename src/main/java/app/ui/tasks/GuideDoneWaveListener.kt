package app.ui.tasks

import app.core.DrinkUnit
import app.core.WaterUtils
import app.water.AppPreferences
import app.wave.WaveProgressListener
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.NewUserGuideDoneActivity
import java.util.Locale

/**
 * The wave listener of the guide's done screen (kind 4): while the wave rises to the daily goal the
 * goal amount counts up with it, and when it stops the goal is shown as the screen formats it.
 */
class GuideDoneWaveListener(
    private val activity: NewUserGuideDoneActivity,
    private val kind: Int,
) : WaveProgressListener {

    override fun onProgressStart() = onProgressChanged(0.0)

    override fun onProgressChanged(progress: Double) {
        if (kind != 4 || activity.isFinishing) return
        val decimals = when (AppPreferences.selectedTab) {
            DrinkUnit.LITER.value -> 2
            DrinkUnit.US_OZ.value, DrinkUnit.UK_OZ.value -> 1
            else -> 0
        }
        activity.binding.textPageSize.text = String.format(Locale.getDefault(), "%.${decimals}f", progress)
    }

    override fun onProgressEnd() {
        if (kind != 4 || activity.isFinishing) return
        activity.binding.textPageSize.text = WaterUtils.formatAmount(activity.pageSize)
    }
}

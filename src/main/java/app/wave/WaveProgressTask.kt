package app.wave

import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.WaterCupView
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.WaveView

/**
 * Shows [progressPercentage] (in the cup's seek bar units) in a [WaterCupView]: the wave rises to
 * that level and the slider handle moves beside it.
 */
class WaveProgressTask(
    private val waterCupView: WaterCupView,
    private val progressPercentage: Float
) : Runnable {
    override fun run() {
        val seekBar = waterCupView.getSeekBar()
        val max = seekBar.max
        val ratio = if (max > 0) (progressPercentage / max).coerceIn(0f, 1f) else 0f
        waterCupView.findViewById<WaveView>(WAVE_VIEW_ID)?.setWaterLevelRatio(ratio)
        val slider = waterCupView.getIvSlide()
        val levelY = seekBar.top + seekBar.height * (1f - ratio)
        slider.translationY = levelY - slider.top - slider.height / 2f
    }

    private companion object {
        const val WAVE_VIEW_ID = 2131363268
    }
}

package app.drink.home

import app.wave.WaveProgressListener

// Keeps the level label of the home screen's wave next to the wave while it moves.
class WaterLevelListener(private val fragment: DrinkHomeFragment) : WaveProgressListener {
    override fun onProgressStart() = follow()

    override fun onProgressChanged(progress: Double) = follow()

    override fun onProgressEnd() = follow()

    private fun follow() {
        if (!fragment.isReady) return
        val binding = fragment.binding
        binding.waterLevelLabel.translationY = binding.waterView.waveTranslationY
        binding.waterLevelLabel.text = "${binding.waterView.percentage}%"
    }
}

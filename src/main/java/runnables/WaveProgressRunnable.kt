package runnables

import app.wave.WaveProgressView

/** Fills [view]'s wave up to [value] (of [value]), once the view has been laid out. */
class WaveProgressRunnable(
    private val view: WaveProgressView,
    private val value: Double,
    private val kind: Int
) : Runnable {
    override fun run() {
        WaveProgressView.updateProgress(view, value, value)
    }
}

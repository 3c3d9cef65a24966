package app.wave

// Hears a [WaveProgressView] move its wave to a new progress.
interface WaveProgressListener {
    fun onProgressStart()

    fun onProgressChanged(progress: Double)

    fun onProgressEnd()

    fun onStart() = onProgressStart()

    fun onProgress(progress: Double) = onProgressChanged(progress)

    fun onReset() = onProgressEnd()
}

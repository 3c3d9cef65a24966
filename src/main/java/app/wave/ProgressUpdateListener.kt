/*
 * Reports intermediate progress to a wave view's listener while its animator runs, blending from
 * the progress held before the animation toward the state's target.
 */
package app.wave

import android.animation.ValueAnimator
import logging.AppLogger
import app.util.AppUtils

/**
 * ProgressUpdateListener.kt
 * Usage: `Animation listener that updates a [WaveProgressView] during progress animation`.
 */
class ProgressUpdateListener(private val startValue: Double, private val state: ProgressState, private val view: WaveProgressView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedFraction.toDouble()
        // Linear blend by the animator's fraction: start 20, target 60 and fraction 0.5 give 40.
        val value = startValue + (state.progress - startValue) * fraction
        AppLogger.instance.log(AppUtils.decodeString("", "") + value)
        view.listener?.onProgressChanged(value)
    }
}

package app.wave

import android.view.ViewGroup
import android.widget.FrameLayout
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.DrinkWaveProgressView
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.WaveView

/**
 * Makes the parts of a [DrinkWaveProgressView] when first needed: kind 0 the wave that fills it,
 * any other kind the animator that keeps the wave moving.
 */
class WaveInitializer(private val view: DrinkWaveProgressView, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> WaveView(view.context, null).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        else -> DrinkWaveProgressView.createWaveShiftAnimator(view)
    }
}

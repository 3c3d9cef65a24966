/*
 * Hosts a lazily created wave view and loops a linear animator over one of its float properties,
 * from 0 to 1 every 3500 ms. The animator starts when the view is attached to a window and is
 * cancelled when it is detached. The init block's addView creates the wave view during
 * construction, while the animator is first built on attach. setWaveConfig pushes colours into the
 * wave view.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import app.util.AppUtils
import app.wave.WaveInitializer
import app.wave.WaveProgressView

class DrinkWaveProgressView(context: Context, attrs: AttributeSet) : WaveProgressView(context, attrs) {
    private val waveView: WaveView by lazy { WaveInitializer(this, 0).invoke() as WaveView }
    private val waveShiftAnimator: ObjectAnimator by lazy { WaveInitializer(this, 1).invoke() as ObjectAnimator }

    init {
        AppUtils.decodeString("", "")
        addView(waveView)
    }

    /**
     * Colours need at least two entries, and only the first two are used; the shader is rebuilt
     * only once the wave view has a nonzero size.
     */
    fun setWaveConfig(behindColor: Int, colors: IntArray) {
        waveView.apply {
            behindWaveColor = behindColor
            if (colors.size > 1) {
                primaryWaveColor = colors[0]
                secondaryWaveColor = colors[1]
            }
            if (width > 0 && height > 0) {
                waveShader = null
                createWaveShader()
                invalidate()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The started check avoids restarting a running loop, and the cancel on detach lets a
        // later attach start it again.
        if (!waveShiftAnimator.isStarted) waveShiftAnimator.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        waveShiftAnimator.cancel()
    }

    companion object {
        @JvmStatic
        fun createWaveShiftAnimator(view: DrinkWaveProgressView): ObjectAnimator {
            return ObjectAnimator.ofFloat(view.waveView, AppUtils.decodeString("", ""), 0.0f, 1.0f).apply {
                repeatCount = ObjectAnimator.INFINITE
                duration = 3500L
                interpolator = LinearInterpolator()
                AppUtils.decodeString("", "")
            }
        }
    }
}

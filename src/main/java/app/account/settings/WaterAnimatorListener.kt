/*
 * One animator listener shared by three animations and chosen by mode. Mode 0 runs the sync-icon
 * spin: target is the image view and extra the DrinkCardView. Mode 1 runs a WaveProgressView
 * animation, with extra as a ProgressState. Any other mode resets the extra ViewGroup's height to
 * wrap-content when the animation ends. Each mode casts target and extra to its own types, so
 * callers must pass matching objects.
 */
package app.account.settings

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat as ContextColors
import logging.AppLogger
import app.util.AppUtils
import app.wave.ProgressState
import app.wave.WaveProgressView

class WaterAnimatorListener(
    val mode: Int,
    val target: Any,
    val extra: Any
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        when (mode) {
            0 -> (target as AppCompatImageView).drawable?.setTint(ContextColors.getColor((extra as DrinkCardView).context, 2131100525))
            1 -> {
                AppLogger.instance.log(AppUtils.deobfuscateString("", ""))
                val pv = target as WaveProgressView
                pv.listener?.onStart()
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            0 -> {
                val iv = target as AppCompatImageView
                // Worked example: if the icon stopped at 270 degrees, a 90-degree finishing
                // animation runs for 90 / 360 × 1000 = 250 ms. This keeps the 1000 ms-per-turn
                // speed of the main spin.
                val from = iv.rotation
                val to = 360f
                // Finish the current turn instead of stopping mid-rotation
                if (from != to) {
                    val finishAnim = ObjectAnimator.ofFloat(iv, AppUtils.deobfuscateString("", ""), from, to)
                    finishAnim.interpolator = LinearInterpolator()
                    finishAnim.duration = ((to - from) / 360f * 1000).toLong()
                    finishAnim.start()
                }
            }
            1 -> {
                AppLogger.instance.log(AppUtils.deobfuscateString("", ""))
                val pv = target as WaveProgressView
                // Reports the final progress from the ProgressState before resetting, then drops
                // the view's reference to the animator.
                pv.listener?.onProgress((extra as ProgressState).progress)
                pv.listener?.onReset()
                pv.animator = null
            }
            else -> {
                // Any failure here, such as a wrong extra type or null layout params, is caught
                // and printed rather than thrown from the animation callback.
                try {
                    val container = extra as ViewGroup
                    val lp = container.layoutParams
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    container.layoutParams = lp
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun onAnimationPrepare(animation: Animator) {}

    private fun onAnimationHold(animation: Animator) {}

    private fun onAnimationSkip(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {
        when (mode) {
            // On cancel the icon gets a different tint from the one applied at start.
            0 -> (target as AppCompatImageView).drawable?.setTint(ContextColors.getColor((extra as DrinkCardView).context, 2131100517))
            1 -> {
                AppLogger.instance.log(AppUtils.deobfuscateString("", ""))
                val pv = target as WaveProgressView
                pv.listener?.onReset()
                pv.animator = null
            }
        }
    }

    /**
     * Repeats do nothing, so the endless spin keeps its tint and does not retrigger the end logic
     * on each turn.
     */
    override fun onAnimationRepeat(animation: Animator) {}
}

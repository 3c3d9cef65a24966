/*
 * Drives per-frame animation updates for several onboarding and dialog views from one listener
 * type, with the behaviour chosen by the mode number fixed at construction. On each frame,
 * onAnimationUpdate casts target to the class that mode expects and pushes the animator's current
 * value into that view. Every mode except the redraw mode casts animatedValue to Float, so those
 * animators must produce float values. A target or value of another type throws
 * ClassCastException.
 */
package app.ui.tasks

import android.animation.ValueAnimator
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.WaterUtils
import app.ripple.dialog.StarRippleDialog
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.NewUserGuideActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.beginner.BeginnerMaskWaterSettingCupView
import brirora.waterreminder.watertrackerapp.drinkwater.ui.beginner.BeginnerMaskWaterSettingDrink
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.RollingNumberView
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.WaterCupView

/**
 * AnimatorUpdateListener that dispatches onAnimationUpdate by mode.
 *
 * Modes:
 *   0 = NewUserGuideActivity illustration scale
 *   1 = BeginnerMaskWaterSettingCupView cup progress and amount text
 *   2 = BeginnerMaskWaterSettingDrink divider scale
 *   3 = RollingNumberView scroll fraction
 *   4 = drawable progress or redraw
 *   else = StarRippleDialog pulse dot scale
 */
class AnimatorUpdateDispatcher(
    val target: Any,
    val mode: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                // Uniform scale: the same value goes to both axes, so the illustration grows
                // without distortion.
                val guideActivity = target as NewUserGuideActivity
                guideActivity.binding.illustration.scaleX = animation.animatedValue as Float
                guideActivity.binding.illustration.scaleY = animation.animatedValue as Float
            }
            1 -> {
                val value = animation.animatedValue as Float
                val view = (target as BeginnerMaskWaterSettingCupView)
                val binding = view.binding
                val waterCup = binding.picker as WaterCupView
                waterCup.setProgress(value)
                // toLong truncates toward zero, so a frame value of 250.7 shows as 250 in the
                // caption while the cup gets the exact 250.7.
                val intValue = value.toLong()
                (binding.caption as EditText).setText(WaterUtils.formatVolume(intValue))
                binding.label.setText(WaterUtils.getUnitLabel(WaterUtils.instance))
            }
            2 -> {
                val scale = animation.animatedValue as Float
                val view = (target as BeginnerMaskWaterSettingDrink)
                val binding = view.binding
                (binding.divider as ConstraintLayout).scaleX = scale
                (binding.divider as ConstraintLayout).scaleY = scale
            }
            3 -> {
                val fraction = animation.animatedValue as Float
                val view = (target as RollingNumberView)
                // The new fraction is only stored here; invalidate() is what makes the view redraw
                // with it on the next frame.
                view.scrollFraction = fraction
                view.invalidate()
            }
            // Ignores the animated value and only asks the drawable to redraw itself.
            4 -> (target as com.airbnb.lottie.LottieDrawable).invalidateSelf()
            else -> {
                val dialog = target as StarRippleDialog
                val dot = dialog.pulseDot5
                // Shows the dot (0 is View.VISIBLE) when it is hidden. If pulseDot5 is null, every
                // step here is skipped, but onPulseUpdate still runs.
                if (!(dot != null && dot.visibility == 0)) {
                    val dot2 = dialog.pulseDot5
                    if (dot2 != null) {
                        dot2.visibility = 0
                    }
                }
                val scale = animation.animatedValue as Float
                val dot3 = dialog.pulseDot5
                if (dot3 != null) {
                    dot3.scaleX = scale
                }
                val dot4 = dialog.pulseDot5
                if (dot4 != null) {
                    dot4.scaleY = scale
                }
                dialog.onPulseUpdate(animation)
            }
        }
    }
}

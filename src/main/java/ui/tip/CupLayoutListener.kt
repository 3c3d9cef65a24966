/*
 * A one-shot layout listener that waits for the real cup view to be measured and then lines up the
 * beginner mask's picker and section over it. It uses window coordinates for this. It then shows
 * the mask, connects the picker's seek bar and animates the progress from zero to half the bar's
 * maximum. Any earlier animation on the mask is cancelled first, and the new one is stored on the
 * mask.
 */
package ui.tip

import android.animation.ValueAnimator
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.EventTracker
import logging.AppLogger
import app.ui.tasks.AnimatorUpdateDispatcher
import app.ui.tasks.SeekBarListener
import app.util.AppUtils
import brirora.waterreminder.watertrackerapp.drinkwater.ui.beginner.BeginnerMaskWaterSettingCupView
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.WaterCupView

class CupLayoutListener(
    private val cupView: WaterCupView,
    private val maskView: BeginnerMaskWaterSettingCupView,
    private val rootLayout: ConstraintLayout
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Unregistering first makes the body run once; otherwise every later layout pass would
        // reposition the mask and restart the animation.
        cupView.getViewTreeObserver().removeOnGlobalLayoutListener(this)
        val cupLocation = IntArray(2)
        cupView.getLocationInWindow(cupLocation)
        // Place the mask's cup exactly over the real cup view
        maskView.binding.picker.setLayoutParams((maskView.binding.picker.getLayoutParams() as ViewGroup.MarginLayoutParams).also {
            it.width = cupView.getWidth()
            it.height = cupView.getHeight()
            // Only the cup's window y becomes the picker's top margin; the x coordinate is read
            // but not applied.
            it.topMargin = cupLocation[1]
        })
        AppLogger.logger.logWarn(AppUtils.decodeString("", "") + cupLocation[0] + AppUtils.decodeString("", "") + cupLocation[1] + AppUtils.decodeString(
            "",
            ""
        ) + cupView.getWidth() + AppUtils.decodeString("", "") + cupView.getHeight())
        val rootLocation = IntArray(2)
        rootLayout.getLocationInWindow(rootLocation)
        maskView.binding.section.setLayoutParams((maskView.binding.section.getLayoutParams() as ViewGroup.MarginLayoutParams).also {
            // The section's top margin follows the root layout's window y, so the section starts
            // where the root layout starts.
            it.topMargin = rootLocation[1]
        })
        AppLogger.logger.logWarn(AppUtils.decodeString("", "") + rootLocation[0] + AppUtils.decodeString("", "") + rootLocation[1])
        // 0 is View.VISIBLE.
        maskView.setVisibility(0)
        EventTracker.trackEvent(maskView.getContext(), AppUtils.decodeString("", ""))
        maskView.binding.picker.getSeekBar().setOnSeekBarChangeListener(
            SeekBarListener(
                maskView,
                2
            )
        )
        maskView.binding.picker.applyTheme(0, true)
        // The target is half the maximum, for example a max of 100 gives 50.0f.
        val progress = maskView.binding.picker.getSeekBar().getMax() / 2.0f
        // Cancelling the old animator stops two animations from driving the picker at once.
        maskView.animator?.cancel()
        val animator = ValueAnimator.ofFloat(0.0f, progress)
        animator.setDuration(1000)
        animator.setInterpolator(DecelerateInterpolator())
        animator.addUpdateListener(
            AnimatorUpdateDispatcher(
                maskView,
                1
            )
        )
        animator.start()
        // Kept on the mask so the next run can cancel it.
        maskView.animator = animator
        maskView.requestFocus()
    }
}

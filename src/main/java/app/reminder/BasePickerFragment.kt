package app.reminder

import android.app.Activity
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.LinearInterpolator
import app.ui.tasks.AnimatorCallbacks
import base.BaseFragment

/**
 * Base for picker pages; provides the shared fade and slide-in animation.
 */
abstract class BasePickerFragment : BaseFragment() {

    /** The page comes to the front again: replays its entrance (see run()). */
    open fun onReset() { run() }

    /** Plays the page's entrance animation. */
    open fun run() {}

    fun getHostActivity(): Activity = requireActivity()

    fun requireHostActivity(): Activity = requireActivity()

    @JvmName("animateViewIn")
    fun View.animateIn(delay: Long = 0L) = animateIn(this, delay)

    open fun isAnimationEnabled() = true

    fun animateIn(view: View, delay: Long = 0L) {
        view.animate()
            .setListener(AnimatorCallbacks(0))
            .setInterpolator(LinearInterpolator())
            .alpha(1f).setDuration(150L).translationX(0f).apply {
                if (delay > 0L) startDelay = delay
            }
    }

}

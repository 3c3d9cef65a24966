package app.reminder

import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.LinearInterpolator
import app.ui.tasks.AnimatorCallbacks
import base.BaseFragment

/**
 * Base for picker pages; provides the shared fade and slide-in animation.
 */
abstract class BasePickerFragment : BaseFragment() {

    open fun onReset() {}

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

package brirora.waterreminder.watertrackerapp.drinkwater.ui.fragment

import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.NewUserGuideActivity

// What the guide pages ask of the guide screen, under the names the pages use.

/** Enables (or greys out) the "next" button while the page of [step] is shown. */
fun NewUserGuideActivity.setStepActive(active: Boolean, step: Int) = updateNextButtonStyle(step, active)

fun NewUserGuideActivity.updateNextButton(enabled: Boolean, step: Int) = updateNextButtonStyle(step, enabled)

fun NewUserGuideActivity.updateStepVisibility(visible: Boolean, step: Int) = updateNextButtonStyle(step, visible)

fun NewUserGuideActivity.setNextEnabled(enabled: Boolean, step: Int) = updateNextButtonStyle(step, enabled)

fun NewUserGuideActivity.setStepVisible(visible: Boolean, step: Int) = updateNextButtonStyle(step, visible)

fun NewUserGuideActivity.setStepProgress(active: Boolean, step: Int) = updateNextButtonStyle(step, active)

/** The page's entrance animation has started: the "next" button follows it in. */
fun NewUserGuideActivity.onStepAnimated() = animateNextButtonIn()

fun NewUserGuideActivity.onGuidePageShown() = animateNextButtonIn()

fun NewUserGuideActivity.onPageShown() = animateNextButtonIn()

fun NewUserGuideActivity.onGuideReady() = animateNextButtonIn()

/**
 * Slides a page view (set transparent and shifted right by the page) back to its place and fades
 * it in, after [delay] ms.
 */
internal fun slideViewIn(view: View, delay: Long) {
    view.animate()
        .alpha(1f)
        .translationX(0f)
        .setDuration(ENTRANCE_DURATION)
        .setStartDelay(delay)
        .setInterpolator(DecelerateInterpolator())
        .start()
}

private const val ENTRANCE_DURATION = 300L

fun Fragment.animateView(view: View, delay: Long = 0L) = slideViewIn(view, delay)

fun Fragment.animateViewIn(view: View, delay: Long = 0L) = slideViewIn(view, delay)

fun Fragment.animateIn(view: View, delay: Long = 0L) = slideViewIn(view, delay)

fun Fragment.slideIn(view: View, delay: Long = 0L) = slideViewIn(view, delay)

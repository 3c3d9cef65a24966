/*
 * Routes animator callbacks to one of several targets, chosen by the type code given at
 * construction. Each case casts target to the class it expects, so a mismatched target and type
 * fail with ClassCastException only when the callback fires. For type 0, start disables the zzu
 * target and its a field, and both end and cancel enable them again. Type 4 chains ripple
 * animators on a StarRippleDialog. Types without their own case fall through to a Finishable that
 * is invoked once and then detaches this listener.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Handler
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.ActionBarOverlayLayout
import androidx.appcompat.widget.LottieView
import app.animators.RippleFinishListener
import app.binding.GuideAnimationTask
import app.ripple.dialog.RippleEndListener
import app.ripple.dialog.RippleUpdateListener
import app.ripple.dialog.StarRippleDialog
import app.tasks.ListWrapper
import app.toggle.CheckAnimator
import app.transition.Finishable
import com.facebook.appevents.h_2
import com.google.android.gms.ads.internal.overlay.zzu
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior

class AnimationListener : AnimatorListenerAdapter {

    @JvmField
    val target: Any
    @JvmField
    val type: Int

    constructor(target: Any, type: Int) : super() {
        this.target = target
        this.type = type
    }

    /**
     * Shorthand for type 0, which toggles a zzu and its a field on and off.
     */
    constructor(target2: zzu) {
        target = target2
        type = 0
    }

    @SuppressLint("RestrictedApi")
    override fun onAnimationEnd(animation: Animator) {
        val target = this.target
        when (type) {
            0 -> {
                target as zzu
                target.setEnabled(true)
                target.a.setEnabled(true)
            }
            1 -> {
                target as CheckAnimator
                // The stored checked state is applied only once the animation is done, and then
                // the follow-on animator starts.
                target.checkBox.isChecked = target.checked
                target.animator.start()
            }
            2 -> (target as GuideAnimationTask).invoke()
            3 -> (target as HideBottomViewOnScrollBehavior<*>).c = null
            4 -> {
                target as StarRippleDialog
                val rippleView = target.rippleView
                // Without a ripple view no animators are built, but the pulse views below are
                // still updated.
                if (rippleView != null) {
                    val wrapper = ListWrapper(target)
                    val animator1 = ValueAnimator.ofFloat(0.45f, 0.67f)
                    val animator2 = ValueAnimator.ofFloat(0.3f, 1.0f)
                    val animator3 = ValueAnimator.ofFloat(0.45f, 0.67f)
                    val animator4 = ValueAnimator.ofFloat(0.67f, 1.0f)
                    // All four animators run 500 ms with deceleration. Only animator1 and
                    // animator2 are started here; animator3 and animator4 rely on the
                    // RippleEndListener on animator2.
                    animator1.duration = 500L
                    animator1.interpolator = DecelerateInterpolator()
                    animator2.duration = 500L
                    animator2.interpolator = DecelerateInterpolator()
                    animator3.duration = 500L
                    animator3.interpolator = DecelerateInterpolator()
                    animator4.duration = 500L
                    animator4.interpolator = DecelerateInterpolator()
                    // Each update listener gets its own index from 0 to 3, in the same order as
                    // the animators.
                    animator1.addUpdateListener(RippleUpdateListener(rippleView, 0))
                    animator2.addUpdateListener(RippleUpdateListener(rippleView, 1))
                    animator3.addUpdateListener(RippleUpdateListener(rippleView, 2))
                    animator4.addUpdateListener(RippleUpdateListener(rippleView, 3))
                    // The second ripple hands over to the third and fourth animators when it ends
                    animator2.addListener(RippleEndListener(rippleView, animator3, animator4))
                    // When the third animator ends, a RippleFinishListener receives the ripple
                    // view and a ListWrapper around the dialog.
                    animator3.addListener(RippleFinishListener(1, rippleView, wrapper))
                    animator1.start()
                    animator2.start()
                }
                // Hide every pulse view except the selected one, which is handled after a delay
                for (pulseView in target.pulseViews) {
                    if (pulseView != target.pulseDot5) {
                        pulseView.visibility = View.INVISIBLE
                        continue
                    }
                    // Handler() uses the calling thread's looper. The selected pulse view goes to
                    // h_2 with code 7 after 500 ms, the same length as each ripple animator.
                    Handler().postDelayed(h_2(pulseView, 7), 500L)
                }
            }
            5 -> {
                target as ActionBarOverlayLayout
                // End and cancel reset w and k the same way, so an interrupted animation leaves
                // the layout in the same state as a finished one.
                target.w = null
                target.k = false
            }
            6 -> {
                super.onAnimationEnd(animation)
                LottieView.b
                target as LottieView
            }
            else -> {
                (target as Finishable).invoke()
                // Removing this listener means the Finishable is invoked once per attachment, even
                // if the animator is started again.
                animation.removeListener(this)
            }
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onAnimationStart(animation: Animator) {
        when(type) {
            0 -> {
                target as zzu
                // Whatever was disabled here is enabled again in both onAnimationEnd and
                // onAnimationCancel.
                target.setEnabled(false)
                target.a.setEnabled(false)
            }
            else -> super.onAnimationStart(animation)
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onAnimationCancel(animator: Animator) {
        when(type) {
            0 -> {
                target as zzu
                target.setEnabled(true)
                target.a.setEnabled(true)
            }
            5 -> {
                target as ActionBarOverlayLayout
                target.w = null
                target.k = false
            }
            else ->  super.onAnimationCancel(animator)
        }

    }
}

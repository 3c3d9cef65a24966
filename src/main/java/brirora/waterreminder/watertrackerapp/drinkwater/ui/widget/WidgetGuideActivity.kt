/*
 * Plays a short animated demonstration of the drink widget, which either button closes. onInit
 * sets the views' starting state and slides the card in. It then schedules timed steps that pop in
 * the icons, flash the highlight colour and step the rolling number through 16, 416, 816 and 981.
 * Each scheduled runnable and colour animator is recorded so onDestroy can remove or cancel it.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.animation.LinearInterpolator
import app.activity.BaseActivity
import app.binding2.RingActivityBinding
import app.click.setClickAction as setOnSingleClickListener
import strings.StringDecoder
import app.core.EventTracker
import viewbinding.ViewBindingProperty

class WidgetGuideActivity : BaseActivity() {

    val binding by ViewBindingProperty(RingActivityBinding::inflate, 0)
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Runnables handed to handler, kept so onDestroy can remove those that have not run yet.
     */
    private val pendingCallbacks = mutableListOf<Runnable>()
    @JvmField val runningAnimators = ArrayList<Animator>()
    /**
     * Used as one end of the highlight colour animation, opposite accentColor.
     */
    @JvmField val unsetValue: Int = -1
    @JvmField val accentColor: Int = Color.parseColor(StringDecoder.decode("", ""))

    companion object {
        /** The widget helpers, reached from the guide's animation steps. */
        @JvmField val companion = app.binding.WidgetHelper
    }

    override fun getLayoutId(): Int = 2131558459

    override fun onInit(savedInstanceState: Bundle?) {
        binding.run {
            closeButton.setOnSingleClickListener { finish() }
            doneButton.setOnSingleClickListener { finish() }

            // On small screens the preview is shrunk to 80% of its dimension resources; for
            // example, a 200 px width becomes 160 px after the Int truncation.
            if (app.core.DisplayUtils.isSmallScreen()) {
                widgetPreview.run {
                    layoutParams = layoutParams.apply {
                        width = (resources.getDimensionPixelSize(2131165789) * 0.8f).toInt()
                        height = (resources.getDimensionPixelSize(2131165853) * 0.8f).toInt()
                    }
                }
            }
        }
        // Starting state: the card is invisible and 110 dp below its place (density converts dp to
        // pixels), and both icons are at zero scale.
        val density = resources.displayMetrics.density
        binding.run {
            guideCard.run {
                alpha = 0f
                translationY = density * 110f
            }
            addIcon.run {
                scaleX = 0f
                scaleY = 0f
            }
            fingerIcon.run {
                scaleX = 0f
                scaleY = 0f
            }
            rollingNumber.setValue(16)
            progressRing.progress = 80f
        }
        binding.guideCard.animate()
            .alpha(1f)
            .translationY(0f)
            .setDuration(500)
            .setInterpolator(LinearInterpolator())
            .start()
        // Delays are measured from onInit rather than from each other, so steps with equal delays,
        // such as the three at 580 ms, run back to back in the order they were posted.
        postDelayed(580L) {
            binding.addIcon.animate().scaleX(1f).scaleY(1f).setInterpolator(LinearInterpolator()).start()
        }
        postDelayed(916L) {
            binding.fingerIcon.animate().scaleX(1f).scaleY(1f).setInterpolator(LinearInterpolator()).start()
        }
        postDelayed(580L) { animateColor(unsetValue, accentColor, null) }
        postDelayed(664L) { binding.rollingNumber.setValue(416) }
        postDelayed(580L) { animateColor(accentColor, unsetValue, null) }
        postDelayed(1000L) { binding.rollingNumber.setValue(816) }
        postDelayed(1000L) { binding.highlightView.animate().alpha(1f).start() }
        postDelayed(1415L) { binding.rollingNumber.setValue(981) }
    }

    /**
     * Wraps the callback so it is skipped once the activity is finishing, then records the
     * runnable before posting it.
     */
    private fun postDelayed(delay: Long, callback: () -> Unit) {
        Runnable { if (!isFinishing) callback() }.let {
            pendingCallbacks.add(it)
            handler.postDelayed(it, delay)
        }
    }

    /**
     * Animates the highlight background between two ARGB colours over 166 ms, blending each
     * channel linearly. The optional listener runs when the animation ends, and the animator is
     * stored for onDestroy.
     */
    fun animateColor(from: Int, to: Int, listener: (() -> Unit)? = null) {
        ValueAnimator.ofObject(
            ArgbEvaluator(),
            from,
            to
        ).apply {
            duration = 166
            interpolator = LinearInterpolator()
            addUpdateListener { binding.highlightView.setBackgroundColor(it.animatedValue as Int) }
            listener?.let { onEnd ->
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        onEnd()
                    }
                })
            }
        }.run {
            start()
            runningAnimators.add(this)
        }
    }

    override fun onDestroy() {
        // Removes queued steps and stops all animations before super.onDestroy, so no callback
        // touches the binding after teardown; the rolling number's own animator is cancelled and
        // dropped too.
        pendingCallbacks.forEach(handler::removeCallbacks)
        pendingCallbacks.clear()
        runningAnimators.forEach(Animator::cancel)
        runningAnimators.clear()
        binding.run {
            guideCard.animate().cancel()
            addIcon.animate().cancel()
            fingerIcon.animate().cancel()
            highlightView.animate().cancel()
        }
        val rollingNumber = binding.rollingNumber
        rollingNumber.animator?.cancel()
        rollingNumber.animator = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        EventTracker.trackView(this, StringDecoder.decode("", ""))
    }
}

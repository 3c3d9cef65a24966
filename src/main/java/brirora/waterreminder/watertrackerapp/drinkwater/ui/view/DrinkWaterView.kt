/*
 * Hosts the drink-water layout: the constructor inflates view_drink_water and adds it as a child,
 * then pulls out the immersive view, the progress text and the wave view and wraps them in
 * ViewDrinkWaterBinding. The wave starts with a zero level ratio and is animated without end from
 * construction onward. Callers can hide the progress text and register a listener.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.ViewDrinkWaterBinding
import logging.DebugLog
import app.views.ViewFinder
import brirora.waterreminder.watertrackerapp.drinkwater.R

class DrinkWaterView(
    context: Context, attrs: AttributeSet
) : FrameLayout(context, attrs) {

    private var listener: OnDrinkWaterListener? = null
    private val binding: ViewDrinkWaterBinding

    interface OnDrinkWaterListener {
        fun onProgressChanged(progress: Float, defaultCup: Int)
        fun onDrinkComplete()
    }

    init {
        // attachToRoot is false, so inflate returns the layout root itself, which the child
        // lookups and the ConstraintLayout cast below need; addView then attaches it.
        val inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_drink_water, this, false)
        addView(inflate)

        // A missing child throws NullPointerException with the child's resource name appended to a
        // decoded prefix, so construction fails.
        val immersive = ViewFinder.findChildViewById(inflate, R.id.immersive_view) as ImmersiveView?
            ?: throw NullPointerException(
                strings.StringDecoder.decode("", "") + inflate.getResources().getResourceName(
                    R.id.immersive_view
                )
            )

        val progress = ViewFinder.findChildViewById(inflate, R.id.tv_progress) as TextView?
            ?: throw NullPointerException(
                strings.StringDecoder.decode("", "") + inflate.getResources().getResourceName(
                    R.id.tv_progress
                )
            )

        val water = ViewFinder.findChildViewById(inflate, R.id.waveView) as WaveView?
            ?: throw NullPointerException(
                strings.StringDecoder.decode("", "") + inflate.getResources().getResourceName(
                    R.id.waveView
                )
            )

        binding = ViewDrinkWaterBinding(inflate as ConstraintLayout, immersive, progress, water)

        water.setAmplitudeRatio(0.03f)
        water.setWaterLevelRatio(0.0f)
        // Endless wave animation
        val mSleepAnim = ObjectAnimator.ofFloat(water, strings.StringDecoder.decode("", ""), *floatArrayOf(0.0f, 1.0f))
        mSleepAnim.setRepeatCount(-1)
        mSleepAnim.setDuration(3500L)
        mSleepAnim.setInterpolator(LinearInterpolator())
        mSleepAnim.start()
        water.setShowWave(true)
    }

    /**
     * Logs the bottom edge after each layout pass, with no format arguments.
     */
    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        DebugLog.instance.d(
            strings.StringDecoder.decode("", "") + b, *arrayOfNulls<Any>(0)
        )
    }

    fun setOnDrinkWaterListener(listener: OnDrinkWaterListener) {
        this.listener = listener
    }

    /**
     * INVISIBLE rather than GONE keeps the text's space, so hiding it doesn't shift the layout.
     */
    fun setProgressVisible(visible: Boolean) {
        if (visible) {
            binding.progressView.visibility = VISIBLE
        } else {
            binding.progressView.visibility = INVISIBLE
        }
    }

}

/*
 * Hosts the inflated cup layout and drives its wave and seek bar. The constructor binds each
 * required child, failing at once if one is absent, and prepares a repeating wave animator that
 * runs only while the view is attached. applyTheme reads the selected cup type from preferences to
 * place three level markers, set the seek bar maximum and pick the bottle image. setProgress and
 * updateLevel then post a wave task capped at that maximum, so applyTheme should run first.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.binding2.WaterCupBinding
import app.core.WaterUtils
import app.util.AppUtils
import app.views.ViewFinder
import app.water.AppPreferences
import app.wave.WaveProgressTask
import brirora.waterreminder.watertrackerapp.drinkwater.R

/**
 * Cup view that shows the water level with an animated wave and a vertical seek bar.
 */
class WaterCupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {
    private val binding: WaterCupBinding
    private val waveAnimator: ObjectAnimator

    init {
        // The layout is inflated without attaching, so the returned view is the layout root itself
        // and can be cast to ConstraintLayout.
        val root = LayoutInflater.from(context).inflate(R.layout.water_cup, this, false)
        addView(root)

        // A missing required child fails with the resource name of its id.
        fun missingView(id: Int) =
            NullPointerException(AppUtils.decodeString("", "") + root.resources.getResourceName(id))

        // Each lookup by id throws a NullPointerException carrying the id's resource name when the
        // child is missing.
        val ivBottle = ViewFinder.findChildViewById(2131362290, root) as ImageView?
            ?: throw missingView(2131362290)
        val ivSlide = ViewFinder.findChildViewById(2131362322, root) as ImageView?
            ?: throw missingView(2131362322)
        val seekBar = ViewFinder.findChildViewById(2131362730, root) as VerticalSeekBar?
            ?: throw missingView(2131362730)
        val tvTips = ViewFinder.findChildViewById(2131363033, root) as TextView?
            ?: throw missingView(2131363033)
        val vLevelThree: View = ViewFinder.findChildViewById(2131363165, root)
            ?: throw missingView(2131363165)
        val vLevelTwo: View = ViewFinder.findChildViewById(2131363192, root)
            ?: throw missingView(2131363192)
        val vLevelOne: View = ViewFinder.findChildViewById(2131363212, root)
            ?: throw missingView(2131363212)
        val waveView = ViewFinder.findChildViewById(2131363268, root) as WaveView?
            ?: throw missingView(2131363268)

        binding = WaterCupBinding(
            root as ConstraintLayout,
            ivBottle,
            ivSlide,
            seekBar,
            tvTips,
            vLevelThree,
            vLevelTwo,
            vLevelOne,
            waveView
        )

        waveView.setAmplitudeRatio(0.05f)
        // Animates a property of waveView, named by a decoded string, from 0 to 1 every 3.5 s at a
        // constant rate.
        waveAnimator = ObjectAnimator.ofFloat(
            waveView,
            AppUtils.decodeString("", ""),
            0f,
            1f
        ).apply {
            repeatCount = ValueAnimator.INFINITE
            duration = 3500L
            interpolator = LinearInterpolator()
        }
        waveView.setShowWave(true)
    }

    /**
     * Truncates progress for the seek bar, so 250.7 becomes 250, while the wave keeps the
     * fractional value.
     */
    @Synchronized
    fun setProgress(progress: Float) {
        binding.seekBar.progress = progress.toInt()
        animateProgress(progress)
    }

    fun getSeekBar(): VerticalSeekBar = binding.seekBar

    fun getIvSlide(): ImageView = binding.ivSlide

    fun getTvTips(): TextView = binding.tvTips

    /**
     * Sets only the seek bar's maximum and position; the wave level changes only through
     * setProgress, updateLevel or animateProgress.
     */
    fun applyTheme(progress: Long, isMorning: Boolean) {
        var progressValue = progress.toInt()

        // Look up the cup type selected in the preferences
        val userUnitType = WaterUtils.findUnitByType(AppPreferences.maxDrinks)

        // Cloned from the current layout, so only the three vertical biases change.
        val constraintSet = ConstraintSet()
        val constraintLayout = binding.root
        constraintSet.clone(constraintLayout)

        // Set progress level positions
        val (levelOne, levelTwo, levelThree) = userUnitType.levelPositions
        constraintSet.setVerticalBias(R.id.vLevelOne, levelOne)
        constraintSet.setVerticalBias(R.id.vLevelTwo, levelTwo)
        constraintSet.setVerticalBias(R.id.vLevelThree, levelThree)

        constraintSet.applyTo(constraintLayout)
        // Clears any constraint set stored on the layout so it can't override the constraints just
        // applied.
        constraintLayout.setConstraintSet(null)
        constraintLayout.requestLayout()

        // Pick the cup capacity and the bottle drawable for the cup type
        val (maxProgressValue, bottleImageResource) = when (userUnitType.ordinal) {
            // Cup types 0 to 4 use their own capacity as the maximum and pick one of two drawables
            // by isMorning.
            0 -> Pair(userUnitType.capacity.toInt(), if (isMorning) 2131231202 else 2131231203)
            1 -> Pair(userUnitType.capacity.toInt(), if (isMorning) 2131231212 else 2131231213)
            2 -> Pair(userUnitType.capacity.toInt(), if (isMorning) 2131231216 else 2131231217)
            3 -> Pair(userUnitType.capacity.toInt(), if (isMorning) 2131231220 else 2131231221)
            4 -> Pair(userUnitType.capacity.toInt(), if (isMorning) 2131231208 else 2131231209)
            5 -> {
                // Type 5 takes its maximum from the lastUpdateTime preference instead of from a
                // capacity.
                val lastUpdated = AppPreferences.lastUpdateTime
                Pair(lastUpdated.toInt(), if (isMorning) 2131231224 else 2131231225)
            }
            else -> throw NoWhenBranchMatchedException()
        }

        // Apply theme
        val maximumProgress = maxProgressValue
        val waterCupBackground = bottleImageResource
        // The maximum is set before the progress so the seek bar accepts the clamped value.
        binding.seekBar.max = maximumProgress
        binding.ivBottle.setImageResource(waterCupBackground)
        // Clamped to 10..maximum: with a maximum of 500, 620 becomes 500 and 3 becomes 10.
        progressValue = if (progressValue > maximumProgress) {
            maximumProgress
        } else {
            progressValue.coerceAtLeast(10)
        }
        binding.seekBar.progress = progressValue
    }

    /**
     * Caps progress at the seek bar maximum, so 620 with a max of 500 becomes 500. It then posts
     * the wave task to the root, so the task runs later on the UI thread.
     */
    fun animateProgress(progress: Float) {
        binding.run {
            val waterMaxHeight = seekBar.max.toFloat()
            if (progress > waterMaxHeight) {
                waterMaxHeight
            } else {
                progress
            }.let { cappedProgress ->
                WaveProgressTask(
                    waterCupView = this@WaterCupView,
                    progressPercentage = cappedProgress
                )
            }.run(root::post)
        }
    }

    /**
     * The wave animates only while the view is attached; detaching cancels it.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        waveAnimator.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        waveAnimator.cancel()
    }

    // Sets the cup's capacity (its seek bar position) as the amount listeners call it.
    fun setCapacity(capacity: Long, isMorning: Boolean) = applyTheme(capacity, isMorning)

    /**
     * Same as setCapacity: the amount becomes the seek bar position under the cup's theme.
     */
    fun setAmount(capacity: Long, isMorning: Boolean) = applyTheme(capacity, isMorning)

    // Moves the water level to the dragged seek bar position.
    fun updateLevel(progress: Float) = animateProgress(progress)
}

/*
 * Moves the first child of a FrameLayout vertically to show progress as a fraction of a maximum,
 * optionally animating the move. Initial progress, maximum, duration and wave height come from XML
 * attributes. updateProgress and onSizeChanged build a ProgressState and pass it to applyState,
 * which stores it and translates the child. A state without a view size is only stored, so the
 * child first moves once a height is known.
 */
package app.wave

import app.account.settings.WaterAnimatorListener
import app.reminder2.StyleableIds
import app.util.AppUtils
import logging.AppLogger
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * WaveProgressView.kt
 * Usage: `Base class for a vertical wave progress view — a container that holds a single child`
 */
abstract class WaveProgressView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    /**
     * Last applied target; currentProgressValue and maxProgress read from it.
     */
    private var state: ProgressState?
    var animator: ObjectAnimator? = null
    private var waveView: View? = null
    var listener: WaveProgressListener? = null
    /**
     * -1 means no ratio attribute; when set it overrides waveHeight on each size change.
     */
    private var waveHeightRatio = -1f
    private var waveHeight = 0f
    private var defaultDuration = 500L
    private var lastSize = 0

    init {
        var progress = 0.0
        var maxProgress = 100.0
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.attrIdGroup7, 0, 0)
            progress = typedArray.getFloat(4, 0f).toDouble()
            val maxProgressFloat = typedArray.getFloat(1, 100f)

            // index 0 = duration (int)
            defaultDuration = typedArray.getInteger(0, 1000).toLong()

            // index 3 = waveHeightRatio (fraction)
            if (typedArray.hasValue(3)) {
                // A ratio attribute wins over an absolute height; with base 1 a value of 20% is
                // read as 0.2.
                waveHeightRatio = typedArray.getFraction(3, 1, 1, -1f)
            }
            // index 2 = waveHeight (dimension)
            else if (typedArray.hasValue(2)) {
                waveHeight = typedArray.getDimension(2, 0f)
            }

            typedArray.recycle()
            // A non-positive maximum falls back to 100, keeping the division in applyState finite.
            if (maxProgressFloat > 0f) maxProgress = maxProgressFloat.toDouble()
        }
        // Starts with a null view size; the first onSizeChanged builds an otherwise equal state
        // carrying the height, which differs and so gets applied.
        state = ProgressState(progress, maxProgress, true, defaultDuration, null)
    }

    public final override fun onFinishInflate() {
        super.onFinishInflate()
        // Only the first child is moved; further children are ignored.
        if (childCount > 0) waveView = getChildAt(0)
    }

    fun setAnimationListener(listener: WaveProgressListener) {
        this.listener = listener
    }

    val currentProgressValue: Double
        get() = if (state != null) state!!.progress else 0.0
    val maxProgress: Double
        get() = if (state != null) state!!.maxProgress else 100.0
    val percentage: Int
        get() {
            val maxProgress = maxProgress
            return if (maxProgress > 0) (currentProgressValue * 100 / maxProgress).toInt() else 0
        }

    public final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, h)

        // Skips zero heights and repeats of the last height.
        if (h > 0 && h != lastSize) {
            AppLogger.instance.log(AppUtils.decodeString("", "") + h)
            lastSize = h

            // hitung waveHeight jika ada rasio
            if (waveHeightRatio != -1f) {
                waveHeight = h * waveHeightRatio
            }
            // Caps the wave at 90% of the height so a tenth remains for travel: h 1000 with ratio
            // 0.95 gives 950, capped to 900.
            waveHeight = waveHeight.coerceAtMost(h * 0.9f)

            // Re-applies the current target without animation so the child jumps to the position
            // for the new height.
            state?.let { current ->
                applyState(
                    this,
                    ProgressState(
                        progress = current.progress,
                        maxProgress = current.maxProgress,
                        animated = false,
                        duration = current.duration,
                        viewSize = h
                    )
                )
            }
        }
    }

    val waveTranslationY: Float
        get() = waveView?.translationY ?: 0f

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a running animator so it no longer moves the child or calls the listener after
        // detachment.
        animator?.cancel()
    }

    companion object {
        /**
         * Update [view] with a new progress value.
         *
         * @param progress       New progress value.
         * @param maxProgress    Optional new max progress. If null or <= 0, **the current maxProgress is used**.
         * @param animated       Whether the wave translation should animate to the new position.
         */
        @JvmStatic
        fun updateProgress(
            view: WaveProgressView, progress: Double, maxProgress: Double? = null, animated: Boolean = true
        ) {
            // A null or non-positive max keeps the view's current maximum, so max 0 on a view
            // whose max is 100 stays 100.
            val finalMax = if (maxProgress != null && maxProgress > 0) maxProgress else view.maxProgress
            // Before the first measurement lastSize is 0, so viewSize is null and the state is
            // only stored.
            val newState = ProgressState(
                progress = progress, maxProgress = finalMax, animated = animated, duration = view.defaultDuration, viewSize = view.lastSize.takeIf { it > 0 }
            )
            applyState(view, newState)
        }

        /**
         * Core state applier (static version): moves the wave of [view] to match [newState],
         * animating when requested.
         */
        @JvmStatic
        fun applyState(view: WaveProgressView, newState: ProgressState) {
            // Read before the state is replaced below, so the update listener blends from the old
            // progress.
            val cur = view.currentProgressValue

            // ------------------------------------------------------------
            // VALIDASI DASAR
            // ------------------------------------------------------------
            if (view.state == newState) {
                AppLogger.instance.log(AppUtils.decodeString("", ""))
                return
            }

            // Stored before the size and child checks, so a later onSizeChanged can still apply
            // it.
            view.state = newState

            // ------------------------------------------------------------
            // VALIDASI SIZE VIEW
            // ------------------------------------------------------------
            val size = newState.viewSize
            if (size == null) {
                AppLogger.instance.log(AppUtils.decodeString("", ""))
                return
            }

            val v = view.waveView ?: return

            AppLogger.instance.log(AppUtils.decodeString("", "") + newState)

            // ------------------------------------------------------------
            // CANCEL ANIMASI LAMA
            // ------------------------------------------------------------
            view.animator?.cancel()

            // ------------------------------------------------------------
            // HITUNG FRAKSI DAN TARGET POSISI Y
            // ------------------------------------------------------------
            val frac = (newState.progress / newState.maxProgress).coerceIn(0.0, 1.0)
            val full = size.toFloat()

            // With size 1000 and waveHeight 200, progress 25 of 100 gives 0.75 × 800 = 600; full
            // progress gives 0 and zero progress 800, leaving the wave's bottom at the view's
            // bottom.
            val targetY = ((1f - frac.toFloat()) * (full - view.waveHeight)).coerceAtMost(full)

            // Starting from the current offset lets an interrupted animation continue from where
            // it stopped.
            val currentY = v.translationY.toFloat()

            // ------------------------------------------------------------
            // KALAU ANIMASI DIPAKAI
            // ------------------------------------------------------------
            if (newState.animated && newState.duration > 0 && abs(currentY - targetY) >= 1f) {

                // Reached only for animated states with a positive duration and a move of at least
                // one pixel; smaller moves jump directly.
                val animator = ObjectAnimator.ofFloat(v, AppUtils.decodeString("", ""), currentY, targetY)

                animator.duration = newState.duration
                animator.interpolator = DecelerateInterpolator()

                // UPDATE LISTENER
                val startValue = cur
                animator.addUpdateListener(ProgressUpdateListener(startValue, newState, view))

                // END LISTENER
                animator.addListener(WaterAnimatorListener(1, view, newState))

                view.animator = animator
                animator.start()
                return
            }

            // ------------------------------------------------------------
            // NON-ANIMATED UPDATE
            // ------------------------------------------------------------
            v.translationY = targetY
            // Immediate moves still fire start, changed and end in that order, synchronously.
            view.listener?.onProgressStart()
            view.listener?.onProgressChanged(newState.progress)
            view.listener?.onProgressEnd()
        }
    }

}

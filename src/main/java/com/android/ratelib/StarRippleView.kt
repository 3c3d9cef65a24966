/*
 * Draws two filled circles at the view center, with radii set by innerProgress and outerProgress
 * as fractions of half the view width. Each circle is shaded by a radial gradient whose origin is
 * offset from the center, so the shading is off-center. The outer circle appears only once its
 * progress reaches 0.67, and the inner circle is painted over it. Nothing is drawn until both
 * progress values are set. resetAnimation zeroes both values and redraws, but only while running
 * is true.
 */
package com.android.ratelib

import app.util.AppUtils

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import kotlin.math.sin

class StarRippleView(context: Context, attrs: AttributeSet?) :
    View(context, attrs, 0) {
    private val innerPaint = Paint()
    private val outerPaint = Paint()
    private val innerColors = intArrayOf(
        Color.parseColor(AppUtils.decodeString("", "")),
        Color.parseColor(AppUtils.decodeString("", "")),
        Color.parseColor(AppUtils.decodeString("", "")),
        Color.parseColor(AppUtils.decodeString("", ""))
    )
    private val outerColors = intArrayOf(
        Color.parseColor(AppUtils.decodeString("", "")),
        Color.parseColor(AppUtils.decodeString("", "")),
        Color.parseColor(AppUtils.decodeString("", "")),
        Color.parseColor(AppUtils.decodeString("", ""))
    )
    /**
     * Four stops, one for each color by index; past 0.75 of the gradient radius, CLAMP holds the
     * last color.
     */
    private val gradientStops = floatArrayOf(
        0.0f,
        0.25f,
        0.5f,
        0.75f
    )
    private var innerRadius: Float? = null
    private var outerRadius: Float? = null
    /**
     * Fractions of half the width; while either is null, onDraw returns without drawing.
     */
    var innerProgress: Float? = null
    var outerProgress: Float? = null
    var running = false
    /**
     * The animator is paused, not cancelled, and both progress values drop to 0, so the next draw
     * takes the transparent early return.
     */
    fun resetAnimation(ripeAnimator: ValueAnimator) {
        if (running) {
            ripeAnimator.pause()
            outerProgress = 0f
            innerProgress = 0f
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (innerColors == null || gradientStops == null 
            || innerProgress == null || outerProgress == null) {
            return
        }
        // Both values at zero means the ripple is at rest, so only a transparent fill is drawn.
        if (innerProgress == 0f && outerProgress == 0f) {
            canvas.drawColor(Color.TRANSPARENT)
            return
        }

        val xCenter = (width / 2).toFloat()
        val yCenter = (height / 2).toFloat()

        // Example: a width of 200 and an innerProgress of 0.5 give innerRadius = 0.5 * 100 = 50.
        innerRadius = innerProgress!! * (width / 2).toFloat()
        outerRadius = outerProgress!! * (width / 2).toFloat()

        // The outer circle stays hidden for the first two thirds of its progress; for example, a
        // width of 200 and an outerProgress of 0.8 give a radius of 80 and a gradient radius of
        // 160.
        if (outerProgress != 0f && outerProgress!! >= 0.67f) {
            var radius = (outerRadius ?: 0f).toDouble()
            // The gradient origin is shifted up and left of the view center
            val startX =
                (xCenter - radius * sin(45.0)).toFloat()
            val startY =
                (yCenter - radius * sin(45.0)).toFloat()
            // The gradient radius is twice the circle radius, so the color stops spread past the
            // drawn edge.
            radius *= 2
            val grad: Shader = RadialGradient(
                startX,
                startY,
                radius.toFloat(),
                outerColors,
                gradientStops,
                Shader.TileMode.CLAMP
            )
            outerPaint.shader = grad
            canvas.drawCircle(
                (width / 2).toFloat(),
                (height / 2).toFloat(),
                (outerRadius ?: 0f),
                outerPaint
            )
        }

        // Drawn after the outer circle so that it paints on top.
        if (innerProgress != 0f) {
            val radius = (innerRadius ?: 0f).toDouble()
            val startX =
                (xCenter - radius * sin(45.0)).toFloat()
            val startY =
                (yCenter - radius * sin(45.0)).toFloat()
            val grad: Shader = RadialGradient(
                startX,
                startY,
                (radius * 2).toFloat(),
                innerColors,
                gradientStops,
                Shader.TileMode.CLAMP
            )
            innerPaint.shader = grad
            canvas.drawCircle(
                (width / 2).toFloat(),
                (height / 2).toFloat(),
                (innerRadius ?: 0f),
                innerPaint
            )
        }
    }

    companion object {
        const val IDLE_STATE = 0
    }

    init {
        AppUtils.decodeString("", "")
        innerPaint.isAntiAlias = true
        outerPaint.isAntiAlias = true
    }
}

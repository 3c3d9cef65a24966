/*
 * Draws a circular progress ring: a full track circle, a clockwise arc from twelve o'clock in
 * proportion to progress, a dot at the top, and an icon above a percentage text in the centre.
 * Geometry, paint widths and two scaled icon bitmaps are recomputed in onSizeChanged; the bitmaps
 * are recycled on detach and rebuilt on reattach. With crossfadeEnabled, both icons are drawn with
 * caller-set scale and alpha; otherwise the complete icon replaces the normal one at 100.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.util.AppUtils

class RingProgressView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /**
     * -1 means no value. Any negative input is stored as -1, which hides the arc and shows decoded
     * text instead of a percentage; other values pass through AppUtils.coerceInFloat with 100
     * before the redraw.
     */
    var progress: Float = -1f
        set(value) {
            field = if (value < 0) -1f else AppUtils.coerceInFloat(value, 100.0f)
            invalidate()
        }
    
    private var strokeWidth = 0f
    private var outerRadius = 0f
    private var centerX = 0f
    private var centerY = 0f
    private var iconSize = 0
    private var normalIcon: Bitmap? = null
    private var completeIcon: Bitmap? = null
    
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { 
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, 2131100522)
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { 
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, 2131100517)
    }

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { 
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, 2131100517)
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { 
        color = ContextCompat.getColor(context, 2131100517)
        textAlign = Paint.Align.CENTER
        typeface = Typeface.DEFAULT_BOLD
    }
    
    private val arcBounds = RectF()
    private val textBounds = Rect()
    
    // Scale & Crossfade Logic
    var crossfadeEnabled = false
    
    // Normal Icon State
    var normalIconScale = 1.0f
    /**
     * The scale and alpha fields are read only while drawing and do not invalidate, so a caller
     * that animates them must call invalidate itself.
     */
    var normalIconAlpha = 1.0f
    
    // Complete Icon State
    var completeIconScale = 0.0f
    var completeIconAlpha = 0.0f
    
    private var dotX = 0f
    private var dotY = 0f
    /**
     * The gap between icon and text: the first value applies when a progress value is shown, the
     * second when progress is -1.
     */
    private val textOffsetWithProgress = resources.getDimensionPixelOffset(2131165825)
    private val textOffsetWithoutProgress = resources.getDimensionPixelOffset(2131165732)
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Sizes come from the shorter side. For 300 by 200, outerRadius is 100, strokeWidth about
        // 16.7, iconSize 65 and text size 35, and the stroke's centre line lies at a radius of
        // about 91.7, where the track, arc and top dot sit.
        val size = minOf(w, h)
        outerRadius = size / 2f
        strokeWidth = outerRadius / 6f
        centerX = w / 2f
        centerY = h / 2f
        iconSize = (outerRadius * 0.65f).toInt()
        val radius = outerRadius - strokeWidth / 2f
        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius)
        trackPaint.strokeWidth = strokeWidth
        progressPaint.strokeWidth = strokeWidth
        textPaint.textSize = outerRadius * 0.35f
        dotX = centerX
        dotY = centerY - radius

        // Dispose old bitmaps before reloading icons on size change
        recycleIcons()

        // recycleIcons has just cleared both fields, so both icons are always decoded and scaled
        // to iconSize here; a decode failure leaves the field null, and that icon is simply not
        // drawn.
        if (normalIcon == null) {
            try {
                val normalBitmap = BitmapFactory.decodeResource(resources, 2131231383)
                if (normalBitmap != null) normalIcon = Bitmap.createScaledBitmap(normalBitmap, iconSize, iconSize, true)
            } catch (e: Exception) {
                normalIcon = null
            }
        }

        if (completeIcon == null) {
            try {
                val completeBitmap = BitmapFactory.decodeResource(resources, 2131231298)
                if (completeBitmap != null) completeIcon = Bitmap.createScaledBitmap(completeBitmap, iconSize, iconSize, true)
            } catch (e: Exception) {
                completeIcon = null
            }
        }
    }

    private fun drawProgressText(canvas: Canvas) {
        val progressText = if (progress < 0f) AppUtils.decodeString("", "") else "${progress.toInt()}%"
        textPaint.getTextBounds(progressText, 0, progressText.length, textBounds)
        val textContentHeight = textBounds.height()
        val spacing = if (progress < 0f) textOffsetWithoutProgress.toFloat() else textOffsetWithProgress.toFloat()
        val iconSpan = iconSize + spacing + textContentHeight
        // The stack of icon, spacing and text is placed so that two fifths of the leftover
        // diameter lies above it. With outerRadius 100, iconSize 65, spacing 10 and text height
        // 25, the stack is 100 high and its top is at centerY - 60.
        val groupTopY = centerY - outerRadius + ((outerRadius * 2) - iconSpan) * 2f / 5f
        val iconX = centerX - iconSize / 2f
        
        if (crossfadeEnabled) {
            normalIcon?.let { drawScaledBitmap(canvas, it, iconX, groupTopY, normalIconScale, normalIconAlpha) }
            completeIcon?.let { drawScaledBitmap(canvas, it, iconX, groupTopY, completeIconScale, completeIconAlpha) }
        } else {
            // Without crossfade, progress 100 shows the complete icon, and every value below it,
            // including -1, shows the normal one.
            val bitmapToDraw = when {
                progress >= 100f -> completeIcon
                else -> normalIcon
            }
            
            bitmapToDraw?.let { 
                canvas.drawBitmap(it, iconX, groupTopY, null) 
            }
        }

        canvas.drawText(progressText, centerX, groupTopY + iconSize + spacing + textContentHeight, textPaint)
    }

    private fun drawScaledBitmap(canvas: Canvas, bitmap: Bitmap, targetLeft: Float, targetTop: Float, scale: Float, alpha: Float) {
        // Nothing is drawn at zero scale or zero alpha; alpha 0.5 becomes paint alpha 127.
        if (scale <= 0f || alpha <= 0f) return
        
        bitmapPaint.alpha = AppUtils.coerceInInt((alpha * 255).toInt(), 255)
        val center = iconSize / 2f
        
        canvas.save()
        // Translating to the icon centre before scaling makes the icon grow and shrink about its
        // centre rather than its top-left corner.
        canvas.translate(targetLeft + center, targetTop + center)
        canvas.scale(scale, scale)
        canvas.drawBitmap(bitmap, -center, -center, bitmapPaint)
        canvas.restore()
    }

    override fun onDraw(canvas: Canvas) {
        if (outerRadius == 0f) return
        
        // Track
        canvas.drawCircle(centerX, centerY, outerRadius - strokeWidth / 2f, trackPaint)
        
        // Progress
        if (progress > 0f) {
            // The sweep is progress as a share of 360 degrees, starting from -90, the top: 25
            // gives a 90 degree clockwise arc that ends at three o'clock.
            canvas.drawArc(arcBounds, -90f, progress / 100f * 360f, false, progressPaint)
        }
        
        // End dot
        canvas.drawCircle(dotX, dotY, strokeWidth / 2f, dotPaint)
        
        // Text & Icon
        try { drawProgressText(canvas) } catch (e: Exception) {}
    }

    private fun recycleIcons() {
        normalIcon?.recycle()
        normalIcon = null

        completeIcon?.recycle()
        completeIcon = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        recycleIcons()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Back on a window at the same size: load the icons that the detach recycled
        if (width > 0 && height > 0) onSizeChanged(width, height, width, height)
    }


    /**
     * The dot shares the progress colour, while the text paint keeps its own colour.
     */
    fun setProgressColor(colorInt: Int) {
        progressPaint.color = colorInt
        dotPaint.color = colorInt
        invalidate()
    }

    fun setTrackColor(colorInt: Int) {
        trackPaint.color = colorInt
        invalidate()
    }

}

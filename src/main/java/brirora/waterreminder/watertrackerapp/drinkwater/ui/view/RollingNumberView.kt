/*
 * Draws a non-negative integer as equal-width cells whose digits roll upward from a start value to
 * a target, followed by a suffix that does not animate. updateDigits builds one DigitState per
 * cell, and onDraw combines each one with scrollFraction, which outside code sets before
 * invalidating. The width depends on the digit count, so setValue calls requestLayout while
 * updateDigits does not.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.reminder2.StyleableIds
import androidx.core.content.res.ResourcesCompat
import app.util.AppUtils
import app.wave.DigitState
import brirora.waterreminder.watertrackerapp.drinkwater.R

/**
 * Shows a number whose digits roll vertically, followed by optional fixed suffix characters.
 */
class RollingNumberView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : View(context, attributeSet) {
    /**
     * Widest glyph among 0 to 9, so all cells share one width and numbers don't shift.
     */
    private val digitWidth: Float
    /**
     * One roll step moves a glyph by this height.
     */
    private val digitHeight: Float
    private val ascent: Float
    private var digits: List<DigitState> = listOf(DigitState(from = 0, to = 0, scrollDistance = 0))
    /**
     * Number of suffix repeats after the digits, never below 0; each repeat adds one cell to the
     * measured width.
     */
    var fixedSuffixDigits = 0
        set(value) {
            field = value.coerceAtLeast(0)
        }

    /**
     * Fraction describing how far the digits have rolled from the start digits towards the
     * target digits.
     */
    @JvmField
    var scrollFraction: Float = 0f
    private var textBaseline: Float = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.LEFT
        typeface = ResourcesCompat.getFont(getContext(), R.font.poppins_bold)
    }

    @JvmField
    var animator: ValueAnimator? = null
    /**
     * Every cell is clipped to this padded band, which hides glyphs as they roll in or out.
     */
    private var clipTop: Float = 0f
    private var clipBottom: Float = 0f

    /**
     * Start equals target, so every scrollDistance is 0 and nothing rolls; setValue(-5) shows a
     * single 0 cell.
     */
    fun setValue(value: Int) {
        val safeValue = value.coerceAtLeast(DEFAULT_VALUE)
        animator?.cancel()
        updateDigits(safeValue, safeValue)
        scrollFraction = 0f
        requestLayout()
        invalidate()
    }

    /**
     * Text size and typeface must be set before the metrics and digit width below are read.
     */
    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, StyleableIds.attrIdGroup5, 0, 0)
        val defaultSize = (27 * resources.displayMetrics.scaledDensity).toInt()
        paint.textSize = typedArray.getDimensionPixelSize(0, defaultSize).toFloat()
        paint.color = typedArray.getColor(1, Color.WHITE)
        fixedSuffixDigits = typedArray.getInt(2, 0)
        typedArray.recycle()

        val fm = (paint.fontMetrics)
        digitHeight = fm.descent - fm.ascent
        ascent = -fm.ascent
        digitWidth = ('0'..'9').maxOf { digit -> paint.measureText(digit.toString()) }
    }

    /**
     * Pads both values to equal length, and each cell gets the forward steps modulo 10. Example 98
     * to 103: 0 to 1 is 1 step, 9 to 0 is 10 + 0 - 9 = 1 step, and 8 to 3 is 10 + 3 - 8 = 5 steps.
     */
    fun updateDigits(startValue: Int, endValue: Int) {
        val currentDigits = startValue.coerceAtLeast(0).toString()
        val nextDigits = endValue.coerceAtLeast(0).toString()
        val maxLength = maxOf(currentDigits.length, nextDigits.length)
        val paddedFrom = currentDigits.padStart(maxLength, '0')
        val paddedTo = nextDigits.padStart(maxLength, '0')
        digits = (0 until maxLength).map { index ->
            val digitFrom = paddedFrom[index].digitToInt()
            val digitTo = paddedTo[index].digitToInt()
            DigitState(
                from = digitFrom,
                to = digitTo,
                scrollDistance = digitTo.takeIf { it >= digitFrom }
                    ?.minus(digitFrom)
                    ?: (10 + digitTo - digitFrom)
            )
        }
    }

    /**
     * Stops any running roll so it can't keep updating a detached view.
     */
    override fun onDetachedFromWindow() {
        animator?.cancel()
        animator = null
        super.onDetachedFromWindow()
    }

    /**
     * The baseline is one ascent below the top padding, which matches getBaseline.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clipTop = paddingTop.toFloat()
        clipBottom = h.toFloat() - paddingBottom
        textBaseline = clipTop + ascent
    }

    override fun getBaseline(): Int = paddingTop + ascent.toInt()

    override fun onDraw(canvas: Canvas) {
        digits.forEachIndexed { digitIndex, digit ->
            val left = paddingLeft + digitIndex * digitWidth
            val digitX = left
            val digitY = textBaseline
            canvas.save()
            canvas.clipRect(digitX, clipTop, digitX + digitWidth, clipBottom)
            val scrollRange = digit.scrollDistance
            val scrollProgress = scrollFraction * scrollRange
            // Example: from 8 with distance 5 and scrollFraction 0.5, progress is 2.5, so 0 has
            // risen half a cell and 1 fills the lower half.
            val whole = scrollProgress.toInt()
            val fraction = scrollProgress - whole
            val startDigit = ((digit.from + whole).mod(10))
            val endDigit = ((digit.from + whole + 1).mod(10))

            if (scrollRange == 0) {
                canvas.drawText(startDigit.toString(), digitX, digitY, paint)
            } else {
                // Both glyphs shift together, one digitHeight apart: the old digit exits upward as
                // the next enters from below.
                canvas.drawText(
                    startDigit.toString(),
                    digitX,
                    digitY - digitHeight * fraction,
                    paint
                )
                canvas.drawText(
                    endDigit.toString(),
                    digitX,
                    digitY + digitHeight * (1f - fraction),
                    paint
                )
            }
            canvas.restore()
        }

        // Draw fixed trailing digits without animation.
        if (fixedSuffixDigits > 0) {
            // The suffix starts after the last digit cell and is drawn unclipped on the same
            // baseline.
            val left = paddingLeft + digits.size * digitWidth
            drawFixedSuffix(canvas, left)
        }
    }

    private fun drawFixedSuffix(canvas: Canvas, left: Float) {
        val filler = AppUtils.decodeString("", "")
        val content = if (fixedSuffixDigits == 1) {
            filler
        } else {
            filler.repeat(fixedSuffixDigits)
        }
        canvas.drawText(content, left, textBaseline, paint)
    }

    /**
     * Example: 3 digits, 1 suffix and digitWidth 20 give 80 px plus padding, and resolveSize then
     * applies the spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val defaultWidth = (digits.size + fixedSuffixDigits) * digitWidth
        val desiredWidth = (paddingLeft + defaultWidth + paddingRight).toInt()
        val desiredHeight = (paddingTop + digitHeight + paddingBottom).toInt()
        setMeasuredDimension(
            resolveSize(desiredWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec)
        )
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}

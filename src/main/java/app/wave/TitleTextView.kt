/*
 * Draws one tab title whose text size follows the pager's scroll. onEnter and onLeave set
 * selection to a fraction between 0 and 1, and onSelected and onDeselected snap it to 1 or 0.
 * currentTextSize blends the paint's size toward maxTextSizePx by that fraction. onMeasure and
 * onDraw each work on a copy of textPaint, so textPaint keeps the unselected size.
 */
package app.wave

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * A tab title of the pager's tab bar: its text grows from the paint's size to the largest size
 * while the tab is being selected, and shrinks back while it is left.
 */
class TitleTextView(context: Context) : View(context), IPagerTitleView {

    var textBounds: Rect = Rect()
    var textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var text: String = ""
    /**
     * Stays 0 until setMaxTextSize is called, and then currentTextSize returns the paint's own
     * size at every selection.
     */
    private var maxTextSizePx = 0f
    /**
     * 0 or less means the width is measured from the text.
     */
    private var fixedWidth = 0
    private var selection = 0f

    fun setText(text: String) {
        this.text = text
        requestLayout()
        invalidate()
    }

    /** The text size of the selected tab, in sp. */
    fun setMaxTextSize(sizeSp: Int) {
        maxTextSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp.toFloat(), resources.displayMetrics)
        invalidate()
    }

    fun setWidth(width: Int) {
        fixedWidth = width
        requestLayout()
    }

    fun setTextColor(color: Int) {
        textPaint.color = color
        invalidate()
    }

    private fun currentTextSize(): Float {
        val normal = textPaint.textSize
        val max = if (maxTextSizePx > 0f) maxTextSizePx else normal
        // With paint 14px, max 20px and selection 0.5, this gives 14 + 6 × 0.5 = 17px.
        return normal + (max - normal) * selection
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val paint = Paint(textPaint).apply { textSize = currentTextSize() }
        paint.getTextBounds(text, 0, text.length, textBounds)
        // A width given through setWidth takes the place of the text's measured width plus
        // horizontal padding.
        val width = if (fixedWidth > 0) fixedWidth else textBounds.width() + paddingLeft + paddingRight
        val height = textBounds.height() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val paint = Paint(textPaint).apply {
            textSize = currentTextSize()
            textAlign = Paint.Align.CENTER
        }
        val metrics = paint.fontMetrics
        // Ascent is negative and descent positive, so this puts the middle between them on the
        // view's vertical center.
        val baseline = height / 2f - (metrics.ascent + metrics.descent) / 2f
        canvas.drawText(text, width / 2f, baseline, paint)
    }

    override fun onSelected(index: Int, totalCount: Int) {
        selection = 1f
        invalidate()
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        selection = 0f
        invalidate()
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        // Leaving at 0.3 gives selection 0.7, so this title shrinks while the entered tab grows.
        selection = 1f - leavePercent
        invalidate()
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        selection = enterPercent
        invalidate()
    }
}

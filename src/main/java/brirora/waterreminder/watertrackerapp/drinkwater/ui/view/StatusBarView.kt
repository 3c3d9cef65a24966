package brirora.waterreminder.watertrackerapp.drinkwater.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.text.TextEncoder

/** View whose height is the status bar height, or 50 px when that height is not available. */
class StatusBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val statusBarHeight = TextEncoder.getStatusBarHeight(context)
        val height = if (statusBarHeight > 0) statusBarHeight else 50
        setMeasuredDimension(width, height)
    }
}

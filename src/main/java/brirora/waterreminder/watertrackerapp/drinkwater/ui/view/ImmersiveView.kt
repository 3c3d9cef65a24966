/*
 * A blank view whose measured height equals the status bar height. The height is looked up once
 * from system resources and cached in a companion field that all instances share, with 25 dp as
 * the fallback.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import app.helpers.AppHelpers
import app.util.AppUtils

class ImmersiveView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private fun getStatusBarHeight(): Int {
        val height = cachedStatusBarHeight
        // -1 marks a value not yet looked up; any cached value, including the fallback, is
        // returned without another lookup.
        if (height != -1) {
            return height
        }
        try {
            cachedStatusBarHeight = context.resources.getDimensionPixelSize(
                Resources.getSystem().getIdentifier(AppUtils.decodeString("", ""), AppUtils.decodeString("", ""), AppUtils.decodeString("", ""))
            )
        } catch (ignored: Throwable) {
        }

        if (cachedStatusBarHeight <= 0) cachedStatusBarHeight = AppHelpers.dpToPx(context, 25.0f)

        return cachedStatusBarHeight
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(widthMeasureSpec, getStatusBarHeight())
    }

    companion object {
        private var cachedStatusBarHeight = -1
    }
}

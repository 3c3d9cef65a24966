/*
 * A ViewPager whose paging by touch can be switched off with setScanScroll(false).
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class MyViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    private var scanScrollEnabled: Boolean = true

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // When disabled, both handlers return false without calling the superclass, so the pager
        // neither intercepts nor consumes touches and they go on to children or parents.
        return scanScrollEnabled && super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return scanScrollEnabled && super.onTouchEvent(event)
    }

    fun setScanScroll(state: Boolean) {
        scanScrollEnabled = state
    }
}

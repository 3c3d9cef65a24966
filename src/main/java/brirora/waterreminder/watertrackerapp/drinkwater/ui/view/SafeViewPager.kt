/*
 * Handles touches like a normal ViewPager, but an IllegalArgumentException thrown while
 * intercepting or handling a touch is caught and swallowed.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/** ViewPager that ignores IllegalArgumentException thrown while handling touch events. */
class SafeViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(event)
        } catch (_: IllegalArgumentException) {
            // The event is then reported as not intercepted or not consumed, and no crash occurs.
            false
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return try {
            super.onTouchEvent(event)
        } catch (_: IllegalArgumentException) {
            false
        }
    }
}

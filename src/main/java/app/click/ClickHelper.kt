/*
 * Each bound view gets its own listener object, which keeps its own last-click time, so different
 * views are throttled separately.
 */
package app.click

import android.os.SystemClock
import android.view.View

// Click listeners that ignore a second tap arriving too soon after the first.
object ClickHelper {
    private const val MIN_INTERVAL_MS = 500L

    private class SafeClickListener(private val action: (View) -> Any?) : View.OnClickListener {
        private var lastClick = 0L

        override fun onClick(v: View) {
            val now = SystemClock.elapsedRealtime()
            // lastClick starts at 0, so the first click runs. For example, clicks at 1000 and 1300
            // ms run the action once, because 300 is less than 500.
            if (now - lastClick < MIN_INTERVAL_MS) return
            lastClick = now
            action(v)
        }
    }

    @JvmStatic
    fun bindClick(view: View, action: (View) -> Any?) {
        view.setOnClickListener(SafeClickListener(action))
    }

    @JvmStatic
    fun setSafeClickListener(view: View, action: (View) -> Any?) = bindClick(view, action)
}

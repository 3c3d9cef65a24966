package app.click

import android.os.SystemClock
import android.view.View

private const val CLICK_INTERVAL_MS = 500L

/**
 * Runs action with this view when it is clicked; a click that follows the last one within half a
 * second is ignored, so a double tap acts once.
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> T.setClickAction(action: (T) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= CLICK_INTERVAL_MS) {
            lastClick = now
            action(it as T)
        }
    }
}

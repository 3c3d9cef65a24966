/*
 * Sets how slowly a RecyclerView smooth scroll moves, using a speed mode fixed at construction.
 */
package app.core

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

internal class SpeedScroller(context: Context, private val speedMode: Int) : LinearSmoothScroller(context) {

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return when (speedMode) {
            // The result is milliseconds per pixel, so at 400 dpi mode 0 gives 0.2 ms and every
            // other mode gives 0.25 ms.
            0 -> 80.0f / displayMetrics.densityDpi
            else -> 100.0f / displayMetrics.densityDpi
        }
    }
}

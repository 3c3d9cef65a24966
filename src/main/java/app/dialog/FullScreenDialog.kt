/*
 * Base dialog with the full-screen style; it can stretch its window to full width and only shows
 * while its activity is alive.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.view.WindowManager

import brirora.waterreminder.watertrackerapp.drinkwater.R

abstract class FullScreenDialog(val activity: Activity): Dialog(activity, R.style.FullScreenDialog) {
    /**
     * Width fills the screen and height wraps the content; nothing changes while the window is
     * null.
     */
    fun fitWindow(activity: Activity) {
        val window = this.window
        if (window != null) {
            val lp = window.attributes
            lp?.width = WindowManager.LayoutParams.MATCH_PARENT
            lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = lp
        }
    }

    /**
     * Shows only while the activity is neither finishing nor destroyed, and swallows any exception
     * thrown while showing; being final, subclasses cannot change this.
     */
    final override fun show() {
        val activity = this.activity
        try {
            if (!activity.isFinishing && !activity.isDestroyed) {
                super.show()
            }
        } catch (t: Throwable) {
            // failures while showing are ignored
        }
    }
}

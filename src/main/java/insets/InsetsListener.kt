package insets

import android.view.View

/** Told the window insets of a view; returns the insets to pass on. */
interface InsetsListener {
    fun onApplyWindowInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot
}

package app.view

import android.view.View

// Shows or hides the home screen's status line.
object ViewHelper {
    @JvmStatic
    fun stateTextView(view: View, visible: Boolean) = ViewUtils.setVisible(view, visible)
}

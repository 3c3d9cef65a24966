package app.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

// Puts the focus on [view] and opens the keyboard for it; [kind] tells the callers apart.
class ViewRunnable(private val view: View, val kind: Int) : Runnable {
    override fun run() {
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}

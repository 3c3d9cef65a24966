package views

import android.view.View

/** Runs action with the clicked view on each click of view. */
@Suppress("UNCHECKED_CAST")
fun <T : View> setOnClick(view: View, action: (T) -> Unit) {
    view.setOnClickListener { action(it as T) }
}

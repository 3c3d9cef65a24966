package app.util

import android.view.View
import app.click.setClickAction

/** Click listeners for views: setOnClick runs on every click, the single-click ones once a tap. */
object ClickUtils {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : View> setOnClick(view: View, action: (T) -> Unit) {
        view.setOnClickListener { action(it as T) }
    }

    @JvmStatic
    fun setOnSingleClick(view: View, action: (View) -> Unit) {
        view.setClickAction(action)
    }

    @JvmStatic
    fun setClickListener(view: View, action: (View) -> Unit) {
        view.setClickAction(action)
    }

    @JvmStatic
    fun <T : View> setSingleClickListener(view: T, action: (T) -> Unit) {
        view.setClickAction(action)
    }
}

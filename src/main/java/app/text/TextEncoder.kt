package app.text

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import strings.StringDecoder

// Small view, window and preference helpers that share this class.
object TextEncoder {

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val resources = context.resources
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun getTopInset(context: Context): Int = getStatusBarHeight(context)

    /** Moves [view] below the status bar, by its top margin when [useMargin], else by its padding. */
    @JvmStatic
    fun applyInsets(view: View?, useMargin: Boolean) = StringDecoder.adjustTopView(view, useMargin)

    @JvmStatic
    fun fitStatusBar(view: View?, useMargin: Boolean) = StringDecoder.adjustTopView(view, useMargin)

    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun show(view: View?, visible: Boolean) = setVisible(view, visible)

    @JvmStatic
    fun toggle(view: View?, visible: Boolean) = setVisible(view, visible)

    /** Writes the edits now ([commit]) or in the background. */
    @JvmStatic
    fun persist(editor: SharedPreferences.Editor, commit: Boolean) {
        if (commit) editor.commit() else editor.apply()
    }

    /** The preferences that the messaging SDK keeps its settings in. */
    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
}

package insets

import android.view.View
import strings.StringDecoder

/** Keeps a screen's top bar clear of the status bar. */
object InsetsHelper {
    /** Moves [view] below the status bar: by its top margin when [useMargin], else by its padding. */
    @JvmStatic
    fun applyStatusBarPadding(view: View?, useMargin: Boolean) = StringDecoder.adjustTopView(view, useMargin)
}

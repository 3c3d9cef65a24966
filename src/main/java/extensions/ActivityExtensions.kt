package extensions

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import strings.StringDecoder

/** A transparent status bar that the content draws behind, with dark icons for a light screen. */
fun Activity.setTransparentStatusBarWithDarkIcons() {
    StringDecoder.setupWindow(this)
    StringDecoder.styleStatusBar(this)
}

/** A white navigation bar with dark buttons. */
fun Activity.setLightNavigationBar() {
    window.navigationBarColor = Color.WHITE
    StringDecoder.applyNavigationBar(this)
}

/** Pads this view (on top of its own padding) by the system bars, so that edge-to-edge content stays clear of them. */
fun View.adjustUiForEdgeToEdge() {
    val initialTop = paddingTop
    val initialBottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(view.paddingLeft, initialTop + bars.top, view.paddingRight, initialBottom + bars.bottom)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

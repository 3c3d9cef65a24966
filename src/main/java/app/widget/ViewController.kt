package app.widget

import android.view.View

/** Holds the view whose window insets and system bars a screen controls. */
class ViewController(var view: View, val kind: Int)

package core

import android.view.View

/** Holds the window's decor view for the insets controllers, which hide the bars through it. */
class ViewWrapper(@JvmField val view: View)

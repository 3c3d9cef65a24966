package viewcompat

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** The insets of the window root that a view is attached to. */
object RootInsetsHelper {
    /** The root window insets of [view], or null while it is not attached. */
    @JvmStatic
    fun getRootWindowInsets(view: View): WindowInsetsCompat? = ViewCompat.getRootWindowInsets(view)
}

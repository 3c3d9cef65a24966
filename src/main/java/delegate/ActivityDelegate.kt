package delegate

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

/**
 * The window state of an activity that lays out its own decor: the [subDecor] root, the
 * action-mode bar shown over the content ([actionModeView], null when none), the guard view
 * drawn behind the status bar while the action mode is shown ([statusGuard]) and whether the
 * action mode overlays the content ([overlayActionMode]). [tempRect1] and [tempRect2] are
 * scratch rectangles for the insets.
 */
class ActivityDelegate(
    @JvmField val context: Context,
    @JvmField val subDecor: ViewGroup,
) {
    @JvmField
    var actionModeView: View? = null

    @JvmField
    var statusGuard: View? = null

    @JvmField
    var overlayActionMode: Boolean = false

    @JvmField
    var tempRect1: Rect? = null

    @JvmField
    var tempRect2: Rect? = null
}

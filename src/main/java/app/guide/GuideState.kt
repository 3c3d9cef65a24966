package app.guide

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import host.ActivityHost
import ui.tip.DismissablePopupView
import ui.tip.SecondaryPopupView

// The first-use guide of the home screen: where its tips are shown and what they point at.
class GuideState(val host: ActivityHost, root: ViewGroup) {
    // The layer the guide's popups are added to.
    var container: ViewGroup? = root
    var recyclerView: RecyclerView? = null
    var imageView: View? = null
    var targetLayout: View? = null
    var onFinish: (() -> Any)? = null
    var popupView: SecondaryPopupView? = null

    // The view the drink tip points at.
    val targetIcon: View?
        get() = imageView

    val context: Context
        get() = container?.context ?: host

    // The popup over the recent drinks list.
    var listPopupView: DismissablePopupView? = null

    val activity: ActivityHost
        get() = host

    val rootView: ViewGroup?
        get() = container

    // The drink area the first tip dialog is laid out against.
    val anchorLayout: View?
        get() = targetLayout

    // Runs when the first tip is done.
    val tipListener: (() -> Any)?
        get() = onFinish
}

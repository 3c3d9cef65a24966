/*
 * A second popup frame that works like DismissablePopupView but inflates its own layout resource.
 * It starts out gone and closes through hide() when its inner container is tapped (through
 * ViewClickHandler kind 1) or Back is released. hide() cancels the coroutine job held in
 * animationJob, makes the view gone and then calls the dismiss listener. Detaching also cancels
 * the job, without calling the listener.
 */
package ui.tip

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.ads.AdsInitializer
import app.billing.ActionCallback
import kotlinx.coroutines.Job as PendingRequest
import app.binding2.FrameBinding
import logging.AppLogger
import app.util.AppUtils

class SecondaryPopupView(context: Context) : FrameLayout(context) {
    val binding: FrameBinding
    private var dismissListener: (() -> Unit)? = null
    private var pendingRequest: PendingRequest? = null
    lateinit var targetView: View

    init {
        // The view is inflated with this as parent for its layout params but is not attached, and
        // addView attaches it.
        val inflatedView = LayoutInflater.from(context).inflate(2131558734, this, false)
        addView(inflatedView)
        // The view fails fast with a NullPointerException naming the resource when the container
        // id is absent.
        val container = inflatedView.findViewById<LinearLayout>(2131363186)
            ?: throw NullPointerException(AppUtils.decodeString(
                "",
                ""
            ) + inflatedView.getResources().getResourceName(2131363186))
        val frameLayout = inflatedView as FrameLayout

        binding = FrameBinding(frameLayout, container, frameLayout, 1)
        AppUtils.decodeString("", "")
        // The view starts gone (8) and stays hidden until a caller makes it visible.
        setVisibility(8)
        // Without touch-mode focusability the view could not take focus, so Back would not be
        // delivered to dispatchKeyEvent.
        setFocusableInTouchMode(true)
        AdsInitializer.setOnClickAction(frameLayout, ActionCallback(this, 7))
        // Container taps record an event through ViewClickHandler kind 1 and then hide this view.
        AdsInitializer.setOnClickAction(container, ViewClickHandler(1, context, this))
    }

    fun hide() {
        // Calls made while the view is already hidden do nothing, so the listener runs once for
        // each showing.
        if (getVisibility() == 0) {
            AppLogger.logger.logWarn(AppUtils.decodeString("", ""))
            if (this.pendingRequest != null) {
                // The running job is stopped before the view goes away.
                this.pendingRequest!!.cancel(null)
                this.pendingRequest = null
            }
            setVisibility(8)
            if (this.dismissListener != null) {
                // The listener runs after the visibility is already GONE.
                this.dismissListener!!.invoke()
            }
        }
    }

    override fun dispatchKeyEvent(keyEvent: KeyEvent): Boolean {
        // Back key released while the popup is shown closes it
        if (keyEvent.keyCode == 4 && keyEvent.action == 1 && visibility == 0) {
            AppLogger.logger.logWarn(AppUtils.decodeString("", ""))
            hide()
            // Consuming the event keeps Back from also closing the screen underneath.
            return true
        }
        return super.dispatchKeyEvent(keyEvent)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (this.pendingRequest != null) {
            this.pendingRequest!!.cancel(null)
            this.pendingRequest = null
        }
    }

    fun setOnDismissListener(listener: () -> Unit) {
        this.dismissListener = listener
    }

    // The view the tip points at, once it is set.
    val anchorView: View?
        get() = if (::targetView.isInitialized) targetView else null

    // The running show animation; cancelled when the tip is hidden or leaves the window.
    var animationJob: PendingRequest?
        get() = pendingRequest
        set(value) {
            // Assigning a new job leaves any previous one running.
            pendingRequest = value
        }
}

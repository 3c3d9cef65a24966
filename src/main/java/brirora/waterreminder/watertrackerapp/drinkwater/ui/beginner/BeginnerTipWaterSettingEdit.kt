/*
 * Full-screen tip overlay for the edit setting. It runs the same layout checks and builds the same
 * kind of animation binding as the cup tip, but passes 1 as the binding's last argument and has a
 * single click target, the root frame. The caller supplies the dismiss listener, which callback
 * returns, a target view returned by anchorView, and a coroutine job through showJob. hide()
 * cancels the job and stops the Lottie animation, and detach cancels only the job. Releasing the
 * back key while visible runs the dismiss listener and then hide().
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.beginner

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.airbnb.lottie.LottieAnimationView

import app.binding2.AnimationBinding
import app.callbacks2.ClickHandler
import app.util.AppUtils
import app.view.ViewUtils

import callbacks.Callback

import logging.AppLogger

import kotlinx.coroutines.Job as PendingCallback

import brirora.waterreminder.watertrackerapp.drinkwater.R

class BeginnerTipWaterSettingEdit(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {
    @JvmField
    val binding: AnimationBinding

    @JvmField
    var dismissListener: Callback? = null
    @JvmField
    var targetView: View? = null

    @JvmField
    var pendingCallback: PendingCallback? = null

    init {
        AppUtils.decodeString("", "")
        // Not attached during inflation, so root is the layout's own top view and is added here as
        // the only child.
        val root = LayoutInflater.from(context).inflate(R.layout.dialog_beginner_guide_tip_setting_edit, this, false)
        addView(root)

        val handImage = ViewUtils.findDescendantById(R.id.iv_hand, root) as ImageView?
            ?: throw missingViewException(root, R.id.iv_hand)
        val handAnimation = ViewUtils.findDescendantById(R.id.lav_hand, root) as LottieAnimationView?
            ?: throw missingViewException(root, R.id.lav_hand)
        val contentLayout = ViewUtils.findDescendantById(R.id.ll_bottom, root) as LinearLayout?
            ?: throw missingViewException(root, R.id.ll_bottom)
        // The cast throws ClassCastException unless the layout's top view is a FrameLayout.
        val rootLayout = root as FrameLayout
        val anchorView = ViewUtils.findDescendantById(R.id.view_anchor, root)
            ?: throw missingViewException(root, R.id.view_anchor)
        binding = AnimationBinding(rootLayout, handImage, handAnimation, contentLayout, rootLayout, anchorView, 1)
        AppUtils.decodeString("", "")

        // Starts hidden; hide() and the back handling act only while VISIBLE.
        visibility = GONE
        isFocusableInTouchMode = true

        // Only the root frame gets a listener here; the bottom content and the hand animation get
        // none of their own.
        rootLayout.setOnClickListener(ClickHandler(this, 7))
    }

    /**
     * Guarded by VISIBLE. It cancels the job first so the hand animation is not started after the
     * tip is gone, then hides and stops the Lottie animation.
     */
    fun hide() {
        if (visibility == VISIBLE) {
            AppLogger.instance.log(AppUtils.decodeString("", ""))
            pendingCallback?.cancel(null)
            pendingCallback = null
            visibility = GONE
            binding.animation.cancelAnimation()
        }
    }

    /**
     * A back-key release while visible runs the dismiss listener, then hides, and returns true so
     * the event goes no further.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && visibility == VISIBLE) {
            AppLogger.instance.log(AppUtils.decodeString("", ""))
            dismissListener?.invoke()
            hide()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Cancels the job on detach in any visibility, which hide() would skip while GONE.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pendingCallback?.cancel(null)
        pendingCallback = null
    }

    fun setOnDismissListener(listener: Callback) {
        this.dismissListener = listener
    }

    /**
     * Stores the view without moving the tip; anchorView returns it, null until set.
     */
    fun setTargetView(view: View) {
        this.targetView = view
    }

    // Error for a view id that the inflated layout lacks, named by its resource name
    private fun missingViewException(rootView: View, id: Int): NullPointerException {
        val resourceName = rootView.resources.getResourceName(id)
        return NullPointerException(AppUtils.decodeString("", "") + resourceName)
    }

    // The listener that a tap on the guide's target runs.
    val callback: Callback?
        get() = dismissListener

    // The view the tip points at (set by setTargetView).
    val anchorView: View?
        get() = targetView

    // The job that starts the hand animation once the tip is shown.
    var showJob: PendingCallback?
        get() = pendingCallback
        set(value) {
            // Replaces the stored job without cancelling any job already held.
            pendingCallback = value
        }
}

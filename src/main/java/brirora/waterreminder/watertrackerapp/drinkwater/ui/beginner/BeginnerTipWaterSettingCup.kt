/*
 * Full-screen tip overlay for the cup setting, with a hand image and a Lottie hand animation. Init
 * inflates the layout, checks each child, builds the animation binding and starts hidden. The root
 * frame, the bottom content and the hand animation each get a TipClickListener told apart by a
 * number. The caller sets the listeners, the target view and a coroutine job through job. hide()
 * cancels that job and stops the Lottie animation, detach cancels only the job, and releasing the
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
import app.util.AppUtils
import app.view.ViewUtils

import callbacks.Callback

import logging.AppLogger

import kotlinx.coroutines.Job as PendingCallback

import tips.TipClickListener

import brirora.waterreminder.watertrackerapp.drinkwater.R

class BeginnerTipWaterSettingCup(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {
    @JvmField
    val binding: AnimationBinding

    @JvmField
    var actionClickListener: Callback? = null
    @JvmField
    var otherDismissListener: Callback? = null
    @JvmField
    var targetView: View? = null

    @JvmField
    var pendingCallback: PendingCallback? = null

    init {
        AppUtils.decodeString("", "")
        // Inflated without attaching, so root is the layout's top view, which the FrameLayout cast
        // below needs.
        val root = LayoutInflater.from(context).inflate(R.layout.dialog_beginner_guide_tip_setting_cup, this, false)
        addView(root)

        val handImage = ViewUtils.findDescendantById(R.id.iv_hand, root) as ImageView?
            ?: throw missingViewException(root, R.id.iv_hand)
        val handAnimation = ViewUtils.findDescendantById(R.id.lav_hand, root) as LottieAnimationView?
            ?: throw missingViewException(root, R.id.lav_hand)
        val contentLayout = ViewUtils.findDescendantById(R.id.ll_bottom, root) as LinearLayout?
            ?: throw missingViewException(root, R.id.ll_bottom)
        // Throws ClassCastException unless the layout's top view is a FrameLayout; this frame is
        // passed as two of the binding's arguments and is also a click target.
        val rootLayout = root as FrameLayout
        val anchorView = ViewUtils.findDescendantById(R.id.view_anchor, root)
            ?: throw missingViewException(root, R.id.view_anchor)
        binding = AnimationBinding(rootLayout, handImage, handAnimation, contentLayout, rootLayout, anchorView, 0)
        AppUtils.decodeString("", "")

        visibility = GONE
        // Lets the overlay take focus in touch mode so the back key reaches dispatchKeyEvent.
        isFocusableInTouchMode = true

        // Three click targets share one listener type, built with this overlay and a different
        // number for each: root 0, bottom content 1, hand animation 2.
        rootLayout.setOnClickListener(
            TipClickListener(
                this, 0
            )
        )
        contentLayout.setOnClickListener(
            TipClickListener(
                this, 1
            )
        )
        handAnimation.setOnClickListener(
            TipClickListener(
                this, 2
            )
        )
    }

    /**
     * Runs only while VISIBLE. It cancels the stored job so it does not resume later, hides the
     * view, then stops the Lottie hand animation.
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
     * The back release while visible runs the dismiss listener, hides and is consumed; the key's
     * down event and other keys pass through.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && visibility == VISIBLE) {
            AppLogger.instance.log(AppUtils.decodeString("", ""))
            otherDismissListener?.invoke()
            hide()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Cancels the job even if the tip is already hidden, since hide() skips everything unless
     * VISIBLE.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pendingCallback?.cancel(null)
        pendingCallback = null
    }

    fun setOnActionClickListener(listener: Callback) {
        this.actionClickListener = listener
    }

    fun setOnOtherDismissListener(listener: Callback) {
        this.otherDismissListener = listener
    }

    /**
     * Stored only; in this class anchorView returns the binding's view, not this target.
     */
    fun setTargetView(view: View) {
        this.targetView = view
    }

    // Error for a view id that the inflated layout lacks, named by its resource name
    private fun missingViewException(rootView: View, id: Int): NullPointerException {
        val resourceName = rootView.resources.getResourceName(id)
        return NullPointerException(AppUtils.decodeString("", "") + resourceName)
    }

    /** The view of the tip that points at its target; the tip is placed once it is laid out. */
    val anchorView: View?
        get() = binding.subtitleView

    /** The task that hides the tip after a while, under the name the setting screen uses. */
    var job: PendingCallback?
        get() = pendingCallback
        set(value) {
            // Assigning replaces the stored reference without cancelling a job already held.
            pendingCallback = value
        }
}

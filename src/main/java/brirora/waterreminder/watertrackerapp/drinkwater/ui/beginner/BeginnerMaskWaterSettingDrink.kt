/*
 * Full-screen guide overlay for the drink setting. Init inflates the layout, throws on any missing
 * child, builds the settings binding and starts hidden. A tap on the mask and a tap on the control
 * area each get their own listener. The caller supplies the action listener, the back listener and
 * the target view, which anchorView returns. While visible, releasing the back key runs the back
 * listener and hides the overlay; a stored animator is cancelled and cleared on hide and on
 * detach.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.beginner

import actions.ContextClickListener

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.binding2.SettingsBinding
import app.ui.tasks.GuideClickListener
import app.util.AppUtils
import app.view.ViewUtils

import callbacks.Callback

import logging.AppLogger

import brirora.waterreminder.watertrackerapp.drinkwater.R

class BeginnerMaskWaterSettingDrink(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {
    @JvmField
    val binding: SettingsBinding

    @JvmField
    var actionClickListener: Callback? = null
    @JvmField
    var backPressedListener: Callback? = null
    @JvmField
    var targetView: View? = null

    @JvmField
    var animator: ValueAnimator? = null

    init {
        AppUtils.decodeString("", "")
        // Not attached during inflation, so root is the layout's own top view; it is added as the
        // only child here.
        val root = LayoutInflater.from(context).inflate(R.layout.dialog_beginner_guide_mask_setting_drink, this, false)
        addView(root)

        // The drink icon and separator are checked only for presence, so a layout without them
        // fails at construction.
        ViewUtils.findDescendantById(R.id.iv_drink, root) as ImageView?
            ?: throw missingViewException(root, R.id.iv_drink)
        ViewUtils.findDescendantById(R.id.tv_separator, root) as TextView?
            ?: throw missingViewException(root, R.id.tv_separator)
        val drinkText = ViewUtils.findDescendantById(R.id.tv_drink, root) as TextView?
            ?: throw missingViewException(root, R.id.tv_drink)
        val highlightView = ViewUtils.findDescendantById(R.id.view_highlight, root)
            ?: throw missingViewException(root, R.id.view_highlight)
        val controlLayout = ViewUtils.findDescendantById(R.id.control, root) as ConstraintLayout?
            ?: throw missingViewException(root, R.id.control)
        // The bottom bar is likewise only checked for presence and not kept.
        ViewUtils.findDescendantById(R.id.ll_bottom, root) as LinearLayout?
            ?: throw missingViewException(root, R.id.ll_bottom)
        val maskView = ViewUtils.findDescendantById(R.id.view_mask, root)
            ?: throw missingViewException(root, R.id.view_mask)
        // The cast throws ClassCastException if the top view is not a ConstraintLayout.
        binding = SettingsBinding(root as ConstraintLayout, drinkText, highlightView, controlLayout, maskView)
        AppUtils.decodeString("", "")

        // Starts GONE; every method that reacts to the user checks for VISIBLE first.
        visibility = GONE
        // Focus in touch mode lets the overlay receive the back key while shown.
        isFocusableInTouchMode = true

        maskView.setOnClickListener(GuideClickListener(3))
        // The control area's listener is built with the context and this overlay, apart from the
        // mask's listener.
        controlLayout.setOnClickListener(ContextClickListener(2, context, this))
    }

    /**
     * Stops and drops the animator before hiding; skipped entirely unless the overlay is VISIBLE,
     * so repeat calls are harmless.
     */
    fun hide() {
        if (visibility == VISIBLE) {
            AppLogger.instance.log(AppUtils.decodeString("", ""))
            animator?.cancel()
            animator = null
            visibility = GONE
        }
    }

    /**
     * Only a back-key release while visible is taken: the back listener runs first, then hide(),
     * and true stops the event there.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && visibility == VISIBLE) {
            AppLogger.instance.log(AppUtils.decodeString("", ""))
            backPressedListener?.invoke()
            hide()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Cancels the animator on detach even when the overlay is already GONE, since hide() would
     * skip it then.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        animator = null
    }

    fun setOnActionClickListener(listener: Callback) {
        this.actionClickListener = listener
    }

    fun setOnBackPressedListener(listener: Callback) {
        this.backPressedListener = listener
    }

    /**
     * Only stores the view, with no layout change; anchorView returns it, and it is null until
     * this is called.
     */
    fun setTargetView(view: View) {
        this.targetView = view
    }

    // Error for a view id that the inflated layout lacks, named by its resource name
    private fun missingViewException(rootView: View, id: Int): NullPointerException {
        val resourceName = rootView.resources.getResourceName(id)
        return NullPointerException(AppUtils.decodeString("", "") + resourceName)
    }

    companion object {
        // Read by the mask's own click listener: a tap on the dim mask does nothing.
        @JvmField
        val defaultValue: Int = 0
    }

    // The view the mask highlights (set by setTargetView).
    val anchorView: View?
        get() = targetView
}

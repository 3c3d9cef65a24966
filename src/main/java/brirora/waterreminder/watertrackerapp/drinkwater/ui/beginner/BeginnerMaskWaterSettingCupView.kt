/*
 * Shows a full-screen guide overlay over the cup picker. It inflates its layout, checks that each
 * needed child exists, builds the picker binding and stays hidden until a caller shows it. The
 * label field is made inert, so it only displays a value. Callers register the action and back
 * listeners; releasing the back key while visible runs the back listener and then hide(). Any
 * animator a caller stores in animator is cancelled and dropped both on hide and on detach.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.beginner

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.binding2.PickerBinding
import app.callbacks2.ClickHandler
import app.ui.tasks.GuideClickListener
import app.util.AppUtils
import app.view.ViewUtils

import callbacks.Callback

import logging.AppLogger

import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.WaterCupView
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.roundview.DJRoundConstraintLayout

class BeginnerMaskWaterSettingCupView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {
    @JvmField
    val binding: PickerBinding

    @JvmField
    var actionClickListener: Callback? = null
    @JvmField
    var backPressedListener: Callback? = null
    @JvmField
    var animator: ValueAnimator? = null

    init {
        AppUtils.decodeString("", "")
        // Inflated without attaching and added by hand, so root is the layout's top view that the
        // later casts expect.
        val root = LayoutInflater.from(context).inflate(R.layout.dialog_beginner_guide_mask_setting_cup_view, this, false)
        addView(root)

        val maskLayout = ViewUtils.findDescendantById(R.id.cl_mask, root) as DJRoundConstraintLayout?
            ?: throw missingViewException(root, R.id.cl_mask)
        val cupEdit = ViewUtils.findDescendantById(R.id.label, root) as EditText?
            ?: throw missingViewException(root, R.id.label)
        val cupText = ViewUtils.findDescendantById(R.id.tv_cup, root) as TextView?
            ?: throw missingViewException(root, R.id.tv_cup)
        val captionText = ViewUtils.findDescendantById(R.id.caption, root) as TextView?
            ?: throw missingViewException(root, R.id.caption)
        // Looked up only so a missing bottom bar throws at construction; the view is not kept.
        ViewUtils.findDescendantById(R.id.ll_bottom, root) as LinearLayout?
            ?: throw missingViewException(root, R.id.ll_bottom)
        val maskView = ViewUtils.findDescendantById(R.id.view_mask, root)
            ?: throw missingViewException(root, R.id.view_mask)
        val picker = ViewUtils.findDescendantById(R.id.picker, root) as WaterCupView?
            ?: throw missingViewException(root, R.id.picker)
        // Throws ClassCastException unless the layout's top view is a ConstraintLayout.
        binding = PickerBinding(root as ConstraintLayout, maskLayout, cupEdit, cupText, captionText, maskView, picker)
        AppUtils.decodeString("", "")

        // Hidden until shown; hide() and the back handling check for VISIBLE.
        visibility = GONE
        // Focusable in touch mode so the overlay itself can receive the back key.
        isFocusableInTouchMode = true

        maskView.setOnClickListener(GuideClickListener(2))
        cupText.setOnClickListener(ClickHandler(this, 6))
        // The label cannot take focus, clicks or a cursor, so a touch on it does not start text
        // input while the guide is up.
        cupEdit.apply {
            isFocusable = false
            isFocusableInTouchMode = false
            isClickable = false
            isCursorVisible = false
        }
    }

    /**
     * Cancels and clears the animator before going GONE so no further updates run. A call while
     * the overlay is not visible does nothing, and the animator stays stored.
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
     * Handles only the back key's release while visible. It runs the back listener, then hides,
     * and consumes the event; all other events take the normal path.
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
     * hide() clears the animator only while VISIBLE, so detaching also cancels it here in whatever
     * state the view is in.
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

    // Error for a view id that the inflated layout lacks, named by its resource name
    private fun missingViewException(rootView: View, id: Int): NullPointerException {
        val resourceName = rootView.resources.getResourceName(id)
        return NullPointerException(AppUtils.decodeString("", "") + resourceName)
    }

    // The listener that a tap on the guide's target runs.
    val callback: Callback?
        get() = actionClickListener

    // What a finished drag on the cup's seek bar runs: the same as a tap on the guide's target.
    val onSeekFinished: Callback?
        get() = actionClickListener

    companion object {
        // Read by the mask's own click listener: a tap on the dim mask does nothing.
        @JvmField
        val defaultValue: Int = 0
    }
}

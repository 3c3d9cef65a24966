/*
 * Builds a full-screen guide overlay for editing the cup. It inflates its own layout, checks that
 * each child view it needs is present, wraps the views in a binding and starts hidden. Callers
 * register the action and dismiss listeners and then make the view visible. While it is visible,
 * releasing the back key runs the dismiss listener and hides the overlay. The callback getter
 * returns the action listener to any code holding this view.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.beginner

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.binding2.CardBinding
import app.binding2.FormBinding
import app.callbacks2.ClickHandler
import app.ui.tasks.GuideClickListener
import app.util.AppUtils
import app.view.ViewUtils

import callbacks.Callback

import logging.AppLogger

import brirora.waterreminder.watertrackerapp.drinkwater.R

class BeginnerMaskWaterSettingCupEdit(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {
    @JvmField
    val binding: CardBinding

    @JvmField
    var actionClickListener: Callback? = null
    @JvmField
    var otherDismissListener: Callback? = null

    init {
        AppUtils.decodeString("", "")
        // Inflated with attachToRoot false and then added by hand, so root is the layout's own top
        // view; the ConstraintLayout cast below relies on that.
        val root = LayoutInflater.from(context).inflate(R.layout.dialog_beginner_guide_mask_setting_cup_edit, this, false)
        addView(root)

        val cupText = ViewUtils.findDescendantById(R.id.tv_cup, root) as TextView?
            ?: throw missingViewException(root, R.id.tv_cup)
        // The step container and the bottom bar are looked up only so a missing id throws here;
        // the results are not kept.
        ViewUtils.findDescendantById(R.id.cl_step_container, root) as LinearLayout?
            ?: throw missingViewException(root, R.id.cl_step_container)
        ViewUtils.findDescendantById(R.id.ll_bottom, root) as LinearLayout?
            ?: throw missingViewException(root, R.id.ll_bottom)
        val maskView = ViewUtils.findDescendantById(R.id.view_mask, root)
            ?: throw missingViewException(root, R.id.view_mask)
        val editView = ViewUtils.findDescendantById(R.id.layout_edit, root)
            ?: throw missingViewException(root, R.id.layout_edit)
        FormBinding.bind(editView)
        // The cast throws ClassCastException unless the layout's top view is a ConstraintLayout.
        binding = CardBinding(root as ConstraintLayout, cupText, maskView)
        AppUtils.decodeString("", "")

        // Starts GONE; hide() and the back-key branch act only while the overlay is VISIBLE.
        visibility = GONE
        // Lets the overlay hold focus in touch mode, so dispatchKeyEvent receives the back key
        // while it is shown.
        isFocusableInTouchMode = true

        maskView.setOnClickListener(GuideClickListener(1))
        cupText.setOnClickListener(ClickHandler(this, 5))
    }

    /**
     * Guarded by the visibility check, so a second call neither logs nor changes anything.
     */
    fun hide() {
        if (visibility == VISIBLE) {
            AppLogger.instance.log(AppUtils.decodeString("", ""))
            visibility = GONE
        }
    }

    /**
     * Acts only on the ACTION_UP of the back key while visible; the down event and every other key
     * go to the default dispatch. Returning true consumes the release so the host screen does not
     * also handle it. The dismiss listener runs before hide(), while the view is still VISIBLE.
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

    fun setOnActionClickListener(listener: Callback) {
        this.actionClickListener = listener
    }

    fun setOnOtherDismissListener(listener: Callback) {
        this.otherDismissListener = listener
    }

    // Error for a view id that the inflated layout lacks, named by its resource name
    private fun missingViewException(rootView: View, id: Int): NullPointerException {
        val resourceName = rootView.resources.getResourceName(id)
        return NullPointerException(AppUtils.decodeString("", "") + resourceName)
    }

    // The listener that a tap on the guide's target runs.
    val callback: Callback?
        get() = actionClickListener

    companion object {
        // Read by the mask's own click listener: a tap on the dim mask does nothing.
        @JvmField
        val defaultValue: Int = 0
    }

    // Closes the guide (the same as hide()).
    fun dismiss() {
        hide()
    }
}

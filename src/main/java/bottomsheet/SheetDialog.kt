/*
 * Shows dialog content as a bottom sheet inside an inflated coordinator layout. ensureLayout
 * inflates that layout once and attaches a BottomSheetBehavior. Every setContentView variant goes
 * through wrapInContainer, which puts the content in the sheet and wires outside taps and
 * accessibility dismissal. The cancelable and canceledOnTouchOutside fields mirror the dialog's
 * own flags and decide whether the sheet is hideable and how it can be dismissed. onStart expands
 * the sheet and turns dragging off, and a sheet that reaches the hidden state cancels the dialog.
 */
package bottomsheet

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior

abstract class SheetDialog(@JvmField val activity: Activity) : AppCompatDialog(activity, 2131951958) {

    @JvmField
    var behavior: BottomSheetBehavior<FrameLayout>? = null

    var container: FrameLayout? = null

    var coordinator: CoordinatorLayout? = null

    var bottomSheet: FrameLayout? = null

    /**
     * Kept in step by setCancelable, and copied into the behavior's hideable flag when the layout
     * is inflated.
     */
    @JvmField
    var cancelable: Boolean = true

    @JvmField
    var canceledOnTouchOutside: Boolean = true

    var touchOutsideChanged: Boolean = false

    var edgeToEdgeCallback: BottomSheetBehavior.BottomSheetCallback? = null

    @JvmField
    var contentView: View? = null
    // Cancels the dialog once the sheet is swiped away.
    var behaviorCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) cancel()
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    var edgeToEdge: Boolean = false

    init {
        // Read as a boolean from the dialog's theme, and false when the theme does not set it.
        edgeToEdge = (if ((context.theme.obtainStyledAttributes(intArrayOf(2130968987))
                .getBoolean(0, false))
        ) true else false)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    final override fun cancel() {

        getBehavior()

        super.cancel()
    }

    fun ensureLayout() {

        // Runs its body once: after the first call container is non-null, so the layout is never
        // re-inflated and the callback is never added twice.
        if (container == null) {

            val view = View.inflate(context, 2131558487, null)

            container = view as FrameLayout
            coordinator = view.findViewById(2131362097)
            bottomSheet = view.findViewById(2131362124)
            behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior?.addBottomSheetCallback(behaviorCallback)
            // Hideable follows cancelable, so a dialog that cannot be cancelled cannot be swiped
            // to the hidden state that behaviorCallback turns into cancel().
            behavior?.isHideable = cancelable
        }
    }

    fun getBehavior(): BottomSheetBehavior<FrameLayout>? {
        if (behavior == null) {
            ensureLayout()
        }

        return behavior
    }

    fun resetSheetState() {
        super.onStart()
        val sheet: BottomSheetBehavior<FrameLayout>? = behavior
        // A sheet left hidden by an earlier swipe is brought back to collapsed before onStart sets
        // it to expanded.
        if (sheet != null && sheet.state == BottomSheetBehavior.STATE_HIDDEN) {
            sheet.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun setContentView(view: View) {
        val content = wrapInContainer(view, 0, null)

        super.setContentView(content)

        // Only the first view passed in is kept, so later calls install the padding listener on
        // that first view, not on the new one.
        if (contentView == null) {
            contentView = view
        }

        val v = contentView
        if (v != null) {
            // The base padding is captured once, for example 16, so each insets pass adds to the
            // original value instead of growing on the padding set by the previous pass.
            val listener = BottomPaddingListener(bottomPadding = v.paddingBottom)

            ViewCompat.setOnApplyWindowInsetsListener(v, listener)
        }
    }

    /**
     * Wraps the view like setContentView but installs no bottom-padding listener.
     */
    fun setContentWithWrapper(view: View) {

        val content: View? = wrapInContainer(view, 0, null)

        super.setContentView(content!!)
    }

    fun showDialog() {

        try {
            // An exception from showing is printed, not rethrown.
            super.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    final override fun setContentView(layoutResId: Int) {
        var content: View? = null;

        content = wrapInContainer(null, layoutResId, null);

        super.setContentView(content);

    }

    final override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        var content: View? = null;

        content = wrapInContainer(view, 0, params);

        super.setContentView(content!!);
    }

    fun wrapInContainer(view: View?, layoutResId: Int, params: ViewGroup.LayoutParams?): FrameLayout {
        ensureLayout()
        val container: CoordinatorLayout = container!!.findViewById(2131362097)!!

        var content: View? = view

        if (layoutResId != 0 && content == null) {
            content = layoutInflater.inflate(layoutResId, container, false)
        }

        // In edge-to-edge mode the sheet gets a listener that only applies the default insets
        // handling.
        if (edgeToEdge) {
            ViewCompat.setOnApplyWindowInsetsListener(bottomSheet!!) { sheet, insets -> ViewCompat.onApplyWindowInsets(sheet, insets) }
        }

        // Clearing the sheet first means a repeated setContentView replaces the earlier content
        // instead of stacking on it.
        bottomSheet?.removeAllViews()

        if (params == null) {
            bottomSheet?.addView(content)
        } else {
            bottomSheet?.addView(content, params)
        }

        val touchOutside: View = container.findViewById(2131362919)!!

        // An outside tap cancels only when the dialog is cancelable, showing and set to cancel on
        // outside touch.
        touchOutside.setOnClickListener { if (cancelable && isShowing && canceledOnTouchOutside) cancel() }

        // Offers "dismiss" to accessibility services while the dialog can be cancelled.
        val delegate = object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                if (cancelable) info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS)
                info.isDismissable = cancelable
            }

            override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS && cancelable) {
                    cancel()
                    return true
                }
                return super.performAccessibilityAction(host, action, args)
            }
        }

        ViewCompat.setAccessibilityDelegate(bottomSheet!!, delegate);

        // Returning true consumes every touch on the sheet, so those touches are not passed on to
        // the views behind it.
        bottomSheet?.setOnTouchListener { _, _ -> true }

        // The callers set this root container, not the content view, as the dialog's content.
        return this.container!!
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val window = this.window

        if (window != null) {
            // Content is drawn under the navigation bar only in edge-to-edge mode with a
            // translucent bar: alpha 128 gives true and the containers stop fitting system
            // windows, while alpha 255 gives false.
            val drawDUnderNavigationBar =
                edgeToEdge && Color.alpha(window.navigationBarColor) < 255

            val container: FrameLayout? = container;

            if (container != null) {
                container.setFitsSystemWindows(!drawDUnderNavigationBar)
            }

            val coordinator: CoordinatorLayout? = coordinator
            if (coordinator != null) {
                coordinator.fitsSystemWindows = !drawDUnderNavigationBar
            }

            if (drawDUnderNavigationBar) {
                window.decorView.systemUiVisibility = 768

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = this.window
        if (window != null) {
            // A status bar color of 0 is fully transparent.
            window.statusBarColor = 0
            window.addFlags(-2147483648)
            window.setLayout(-1, -1)
        }

    }

    override fun onStart() {
        resetSheetState()
        // Every start opens the sheet fully and disables dragging, so the user cannot drag it
        // down. Dismissal is left to outside taps, back and accessibility.
        getBehavior()!!.state = BottomSheetBehavior.STATE_EXPANDED
        getBehavior()!!.isDraggable = false

        val window = this.window
        // On VANILLA_ICE_CREAM or newer, an insets pass is posted to the decor view so it runs
        // after this start work finishes.
        if (window != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val view: View = window.decorView
            view.post { ViewCompat.requestApplyInsets(view) };
        }

    }

    final override fun setCancelable(_cancelable: Boolean) {
        super.setCancelable(_cancelable)
        // The behavior is updated only on a real change. If the layout has not been inflated yet,
        // ensureLayout later copies the current cancelable value.
        if (cancelable != _cancelable) {
            cancelable = _cancelable
            val b = this.behavior
            if (b != null) {
                b.isHideable = _cancelable
            }
        }

    }

    final override fun setCanceledOnTouchOutside(_canceledOnTouchOutside: Boolean) {
        super.setCanceledOnTouchOutside(_canceledOnTouchOutside)
        // Turning outside cancellation on also sets the cancelable field to true.
        if (_canceledOnTouchOutside && !cancelable) {
            cancelable = true
        }

        canceledOnTouchOutside = _canceledOnTouchOutside
        touchOutsideChanged = true

    }

    override fun show() {
        val activity: Activity = this@SheetDialog.activity
        try {
            // Showing is skipped for an activity that is finishing or destroyed, and any exception
            // is printed instead of thrown.
            if (!activity.isFinishing && !activity.isDestroyed) {

                showDialog()

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val DEFAULT_STATE: Int = 0
    }
}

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
import B5.a_2
import C9.b_2
import H5.c_2
import com.facebook.appevents.h_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import k6.q_2
import n.z_2
import o0.J_2
import o0.T_2
import app.ripple.dialog.e_2
import u5.d_2

abstract class SheetDialog(@JvmField val activity: Activity) : z_2(activity, 2131951958) {

    @JvmField
    var behavior: BottomSheetBehavior<FrameLayout>? = null

    var container: FrameLayout? = null

    var coordinator: CoordinatorLayout? = null

    var bottomSheet: FrameLayout? = null

    @JvmField
    var cancelable: Boolean = true

    @JvmField
    var canceledOnTouchOutside: Boolean = true

    var touchOutsideChanged: Boolean = false

    var callback: d_2? = null

    @JvmField
    var contentView: View? = null
    var behaviorCallback: e_2 = e_2(this, 1)

    var edgeToEdge: Boolean = false

    init {
        edgeToEdge = (if ((context.theme.obtainStyledAttributes(intArrayOf(2130968987))
                .getBoolean(0, false))
        ) true else false)
        d().x(Window.FEATURE_NO_TITLE)
    }

    final override fun cancel() {

        getBehavior()

        super.cancel()
    }

    fun ensureLayout() {

        if (container == null) {

            val view = View.inflate(context, 2131558487, null)

            container = view as FrameLayout
            coordinator = view.findViewById(2131362097)
            bottomSheet = view.findViewById(2131362124)
            behavior = BottomSheetBehavior.y(bottomSheet!!)
            behavior?.s(behaviorCallback)
            behavior?.B(cancelable)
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
        if (sheet != null && sheet.G == 5) {
            sheet.D(4)
        }
    }

    override fun setContentView(view: View) {
        val content = wrapInContainer(view, 0, null)

        super.setContentView(content)

        if (contentView == null) {
            contentView = view
        }

        val v = contentView
        if (v != null) {
            val listener = BottomPaddingListener(bottomPadding = v.paddingBottom)

            J_2.l(v, listener)
        }
    }

    fun setContentWithWrapper(view: View) {

        val content: View? = wrapInContainer(view, 0, null)

        super.setContentView(content!!)
    }

    fun showDialog() {

        try {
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

    final override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        var content: View? = null;

        content = wrapInContainer(view, 0, params);

        super.setContentView(content!!);
    }

    fun wrapInContainer(view: View?, layoutResId: Int, params: ViewGroup.LayoutParams?): FrameLayout {
        ensureLayout()
        val container: CoordinatorLayout = container!!.findViewById(2131362097)

        var content: View? = view

        if (layoutResId != 0 && content == null) {
            content = layoutInflater.inflate(layoutResId, container, false)
        }

        if (edgeToEdge) {
            val insetsListener = q_2(this, 7)
            J_2.l(bottomSheet!!, insetsListener)
        }

        bottomSheet?.removeAllViews()

        if (params == null) {
            bottomSheet?.addView(content)
        } else {
            bottomSheet?.addView(content, params)
        }

        val touchOutside: View = container.findViewById(2131362919)

        touchOutside.setOnClickListener(b_2(this, 11))

        val delegate = a_2(this, 4)

        T_2.m(bottomSheet, delegate);

        bottomSheet?.setOnTouchListener(c_2(1))

        return this.container!!
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val window = this.window

        if (window != null) {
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
            window.statusBarColor = 0
            window.addFlags(-2147483648)
            window.setLayout(-1, -1)
        }

    }

    override fun onStart() {
        resetSheetState()
        getBehavior()!!.D(3)
        getBehavior()!!.F = false

        val window = this.window
        if (window != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val view: View = window.decorView
            val action = h_2(window, 8)
            view.post(action);
        }

    }

    final override fun setCancelable(_cancelable: Boolean) {
        super.setCancelable(_cancelable)
        if (cancelable != _cancelable) {
            cancelable = _cancelable
            val b = this.behavior
            if (b != null) {
                b.B(_cancelable)
            }
        }

    }

    final override fun setCanceledOnTouchOutside(_canceledOnTouchOutside: Boolean) {
        super.setCanceledOnTouchOutside(_canceledOnTouchOutside)
        if (_canceledOnTouchOutside && !cancelable) {
            cancelable = true
        }

        canceledOnTouchOutside = _canceledOnTouchOutside
        touchOutsideChanged = true

    }

    override fun show() {
        val activity: Activity = this@SheetDialog.activity
        try {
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

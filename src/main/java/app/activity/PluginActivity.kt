/*
 * Activity base built around a PluginHub that holds the transition callback, animation values, a
 * shake listener and a back-reference to this activity. onCreate calls abror.sD, then setupPlugins
 * configures the hub and, in PluginConfig mode 1, registers the shake listener with the sensor
 * manager. Next, initCore runs the framework onCreate and registers an EventReceiver on
 * EventChannel; onDestroy undoes both. In mode 2, onPostCreate adds a draggable floating button
 * that opens the fragment stack. Showing, swapping and popping fragments all go through the hub
 * callback's execute with a transition object, and back presses are dispatched to the callback's
 * MultiHandler.
 */
package app.activity

import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import base.ActivityStateHolder
import base.SupportActivity
import plugin.PluginTransactions as ListenerCallback
import com.apkmanager.dialog.abror
import app.compat.InsetsController
import core.ViewWrapper
import coroutines.CoroutineLauncher
import app.ui.DispatchLambda
import app.events.EventReceiver
import events.LifecycleHook
import app.handler.MultiHandler
import app.insets.LegacyWindowInsets
import app.insets.WindowInsetsControllerApi30
import app.insets.WindowInsetsControllerApi35
import app.account.settings.ActionClickListener
import listeners.FloatingButtonTouchListener
import listeners.ShakeListener
import app.events.EventChannel
import app.parcel.ParcelableBase
import app.parcel.ParcelableModel
import plugin.PluginBackCallback
import plugin.PluginConfig
import base.ActivityStateHolder as PluginFragment
import plugin.PluginHost
import plugin.PluginHub
import plugin.PopFragmentTransition
import plugin.ShowFragmentsTransition
import plugin.SwapFragmentsTransition
import kotlin.Lazy as LazyValue
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FullNotificationActivity

abstract class PluginActivity : SupportActivity(), PluginHost, LifecycleHook {

    /**
     * WhenActivityResumedCoroutine reads this once, on the first resume; changes made after that
     * point are not applied.
     */
    var ready = true

    /**
     * Configured during construction: observable gates touch dispatch, and host and lifecycleRef
     * both point at this activity, which the fragment methods cast back to PluginActivity.
     */
    val pluginHub: PluginHub = PluginHub().also { hub ->
        hub.observable = true
        hub.host = this
        hub.lifecycleRef = this
        val shake = ShakeListener()
        shake.activity = this
        hub.shakeListener = shake
    }

    /**
     * Created on first access to value, which both initCore and unregisterEvents use, so the same
     * receiver is registered and later unregistered; only String events are forwarded to onEvent,
     * with no extra arguments.
     */
    val lazyListener: LazyValue<Any?> = lazy { EventReceiver { event -> if (event is String) onEvent(event) } }

    final override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // While observable is false, every touch is consumed here and never reaches the views,
        // because true is returned without calling super.
        return if (pluginHub.observable) super.dispatchTouchEvent(ev) else true
    }

    /**
     * The default ignores the strings that lazyListener forwards; subclasses override it to react.
     */
    override fun onEvent(event: String?, vararg args: Any?) {}

    final override fun onCreate(savedInstanceState: Bundle?) {
        abror.sD(this)

        // setupPlugins ends by calling initCore, so the framework onCreate runs inside it, after
        // the hub callback and animations are set.
        setupPlugins(savedInstanceState)

        app.core.SystemBars.enableEdgeToEdge(this)

        CoroutineLauncher.launch(lifecycleScope, block = { WhenActivityResumedCoroutine(activity = this@PluginActivity).run() })
    }

    fun initCore(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EventChannel.getInstance().register(lazyListener.value as EventReceiver)
    }

    fun setupPlugins(savedInstanceState: Bundle?) {
        val hub = pluginHub
        // The callback must exist before any transition or back press, since those all cast
        // hub.callback to PluginTransactions.
        hub.callback = hub.createCallback()

        // The four values fill the hub's enter, exit, popEnter and popExit slots for its fragment
        // transitions.
        val animations: ParcelableBase = ParcelableModel()
        animations.enter = 2130772022
        animations.exit = 2130772023
        animations.popEnter = 2130772024
        animations.popExit = 2130772025
        hub.animations = animations

        val mode = PluginConfig.getInstance().mode
        val shake = hub.shakeListener as ShakeListener

        // Mode 1 listens to the accelerometer
        if (mode == 1) {
            // onDestroy unregisters only when this field is non-null, so it relies on the manager
            // being stored here.
            val sensorManager = shake.activity.getSystemService("sensor") as SensorManager
            shake.sensorManager = sensorManager
            sensorManager.registerListener(shake, sensorManager.getDefaultSensor(1), 3)
        }

        // This runs last, so the framework onCreate comes after the hub is fully configured.
        initCore(savedInstanceState)
    }

    override fun onDestroy() {
        // The sensor listener is removed before the framework onDestroy runs inside
        // unregisterEvents.
        val shake = pluginHub.shakeListener as ShakeListener
        val sensorManager = shake.sensorManager
        if (sensorManager != null) {
            sensorManager.unregisterListener(shake)
        }

        unregisterEvents()
    }

    fun unregisterEvents() {
        // The framework onDestroy runs first, then the receiver is removed; lazyListener.value
        // returns the instance registered in initCore.
        super.onDestroy()

        EventChannel.getInstance().unregister(lazyListener.value as EventReceiver)
    }

    override fun onBackPressed() {
        // Back presses do not reach the framework handler; a PluginBackCallback for the hub is
        // dispatched through the callback's MultiHandler instead.
        val hub = pluginHub
        ((hub.callback as ListenerCallback).handler as MultiHandler).dispatch(PluginBackCallback(hub))
    }

    final override fun setupNavigationIcon() {
        super.setupNavigationIcon()

        // Toolbar navigation taps take the same path as the system back button; without a toolbar,
        // nothing is attached.
        toolbar?.setNavigationOnClickListener { onBackPressed() }
    }

    final override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        val mode       = PluginConfig.getInstance().mode
        val shake      = pluginHub.shakeListener as ShakeListener

        // Mode 2 adds a floating button over the content view
        if (mode == 2) {
            val activity = shake.activity
            val content = activity.findViewById<View>(android.R.id.content)
            // The button is added only when the content view is a FrameLayout, since it relies on
            // FrameLayout.LayoutParams; otherwise mode 2 adds nothing.
            if (content is FrameLayout) {
                val button = ImageView(activity)
                button.setImageResource(2131231137)
                val params = FrameLayout.LayoutParams(-2, -2)
                params.gravity = 8388613
                // Here 18 is scaled by applyDimension using the display metrics and truncated; at
                // a factor of 2.0 this gives margin 36, topMargin 252, rightMargin 36 and
                // touchSlop 9.
                val margin = TypedValue.applyDimension(1, 18.0f, activity.resources.displayMetrics).toInt()
                params.topMargin = margin * 7
                params.rightMargin = margin
                button.layoutParams = params
                content.addView(button)
                // Integer division, so a margin under 4 px gives a slop of 0.
                val touchSlop = margin / 4
                val touchListener = FloatingButtonTouchListener()
                touchListener.startX = 0.0f
                touchListener.startY = 0.0f
                touchListener.view = button
                touchListener.touchSlop = touchSlop
                // Touches reach FloatingButtonTouchListener first; a click opens the fragment
                // stack through the shake listener.
                button.setOnTouchListener(touchListener)
                button.setOnClickListener { shake.showFragmentStack() }
            }
        }
    }

    /**
     * By default, no permissions are requested.
     */
    override fun getPermissions(): Array<out String> = arrayOf()

    override fun onResume() {
        super.onResume()
        // FullNotificationActivity gets the bars hidden on every resume without the navigation-bar
        // check; other activities only when SystemBars reports one. Both branches pick the
        // controller by SDK level the same way.
        if (this is FullNotificationActivity) {
            val currentWindow = window
            val view = currentWindow.decorView
            val viewWrapper = ViewWrapper(view)
            val sdkInt = Build.VERSION.SDK_INT
            val controller: InsetsController = if (sdkInt >= 35) {
                WindowInsetsControllerApi35(currentWindow, viewWrapper)
            } else if (sdkInt >= 30) {
                WindowInsetsControllerApi30(currentWindow, viewWrapper)
            } else {
                LegacyWindowInsets(currentWindow, viewWrapper)
            }
            controller.hide(2)
            controller.applyBehavior()
        } else if (app.core.SystemBars.hasNavigationBar(this)) {
            val currentWindow = window
            val view = currentWindow.decorView
            val viewWrapper = ViewWrapper(view)
            val sdkInt = Build.VERSION.SDK_INT
            val controller: InsetsController = if (sdkInt >= 35) {
                WindowInsetsControllerApi35(currentWindow, viewWrapper)
            } else if (sdkInt >= 30) {
                WindowInsetsControllerApi30(currentWindow, viewWrapper)
            } else {
                LegacyWindowInsets(currentWindow, viewWrapper)
            }
            controller.hide(2)
            controller.applyBehavior()
        }
    }

    final override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Losing focus does nothing; gaining it applies the same rule as onResume.
        if (hasFocus) {
            if (this is FullNotificationActivity) {
                val currentWindow = window
                val view = currentWindow.decorView
                val viewWrapper = ViewWrapper(view)
                val sdkInt = Build.VERSION.SDK_INT
                val controller: InsetsController = if (sdkInt >= 35) {
                    WindowInsetsControllerApi35(currentWindow, viewWrapper)
                } else if (sdkInt >= 30) {
                    WindowInsetsControllerApi30(currentWindow, viewWrapper)
                } else {
                    LegacyWindowInsets(currentWindow, viewWrapper)
                }
                controller.hide(2)
                controller.applyBehavior()
            } else if (app.core.SystemBars.hasNavigationBar(this)) {
                val currentWindow = window
                val view = currentWindow.decorView
                val viewWrapper = ViewWrapper(view)
                val sdkInt = Build.VERSION.SDK_INT
                val controller: InsetsController = if (sdkInt >= 35) {
                    WindowInsetsControllerApi35(currentWindow, viewWrapper)
                } else if (sdkInt >= 30) {
                    WindowInsetsControllerApi30(currentWindow, viewWrapper)
                } else {
                    LegacyWindowInsets(currentWindow, viewWrapper)
                }
                controller.hide(2)
                controller.applyBehavior()
            }
        }
    }

    // ---- UI transitions & fragment flow ----
    fun findFragment(clazz: Class<*>): PluginFragment? {
        // Matches on the exact runtime class name, so subclasses of clazz do not match; it returns
        // null when nothing matches or the list is empty, since the loop from -1 downTo 0 runs
        // zero times.
        val fragments = supportFragmentManager.fragments
        // Search from the most recently added fragment
        for (index in fragments.size - 1 downTo 0) {
            val fragment = fragments[index] as Fragment
            if (fragment is PluginFragment && fragment.javaClass.name == clazz.name) {
                return fragment
            }
        }
        return null
    }

    fun showFragments(enter: Int, exit: Int, vararg fragments: PluginFragment) {
        // The vararg array is copied, so the transition holds its own array rather than the
        // caller's.
        val copied = fragments.copyOf()
        val hub = pluginHub
        val callback = hub.callback as ListenerCallback
        // lifecycleRef is this activity, so the cast holds and this is the activity's own fragment
        // manager.
        val fragmentManager = (hub.lifecycleRef as PluginActivity).supportFragmentManager
        callback.execute(fragmentManager, ShowFragmentsTransition(callback, fragmentManager, copied, enter, exit))
    }

    fun transitionFragments(current: ActivityStateHolder?, next: ActivityStateHolder?) {
        val hub = pluginHub
        val callback = hub.callback as ListenerCallback
        val fragmentManager = (hub.lifecycleRef as PluginActivity).supportFragmentManager
        // Either holder may be null; SwapFragmentsTransition receives both as given.
        callback.execute(fragmentManager, SwapFragmentsTransition(callback, fragmentManager, current, next))
    }

    fun popOrFinish() {
        val hub = pluginHub
        val activity = hub.lifecycleRef as PluginActivity
        // With 2 or more entries, the top entry is popped; with 1 or 0, the activity finishes
        // instead, so the last fragment is never popped on its own.
        val backStack = activity.supportFragmentManager.backStackEntryCount
        if (backStack > 1) {
            val callback = hub.callback as ListenerCallback
            val fragmentManager = activity.supportFragmentManager
            callback.execute(fragmentManager, PopFragmentTransition(callback, fragmentManager, fragmentManager))
        } else {
            activity.finishAfterTransition()
        }
    }
}

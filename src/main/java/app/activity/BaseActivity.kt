/*
 * Wraps the platform lifecycle for subclasses. attachBaseContext swaps in the context from
 * AppHelpers.createLocalizedContext, and onCreate runs a fixed setup sequence. It then enables
 * edge-to-edge drawing and launches a coroutine that applies light system bars on the first
 * resume. Each lifecycle callback logs the class's simple name through ActivityCompanion. On
 * resume, and whenever the window gains focus, a navigation bar reported by SystemBars triggers an
 * InsetsController chosen by SDK level, which calls hide and applyBehavior. Most lifecycle
 * overrides are final, so subclasses customize through getLayoutId and the init hooks.
 */
package app.activity

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import host.ActivityHost
import app.compat.InsetsController
import app.callback.ActivityCompanion
import core.ViewWrapper
import coroutines.CoroutineLauncher
import app.helpers.AppHelpers
import app.insets.LegacyWindowInsets
import app.insets.WindowInsetsControllerApi30
import app.insets.WindowInsetsControllerApi35
import app.util.AppUtils

abstract class BaseActivity : ActivityHost() {

    /**
     * WhenResumedCoroutine passes this to SystemBars.setLightBars; as a non-open val fixed at
     * true, subclasses cannot change it.
     */
    val edgeToEdge = true

    /**
     * Final, so every subclass gets the localized context as its base instead of newBase.
     */
    final override fun attachBaseContext(newBase: Context) {
        val localizedContext = AppHelpers.createLocalizedContext(newBase)
        super.attachBaseContext(localizedContext)
    }

    abstract fun getLayoutId(): Int

    abstract fun onInit(savedInstanceState: Bundle?)

    open fun onAfterInit() {}

    open fun onContentReady() {}

    /**
     * The framework onCreate runs first and the layout from getLayoutId is set before onInit, so
     * onInit can already look up views; onAfterInit and onContentReady follow in that order.
     */
    fun setupActivity(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        onInit(savedInstanceState)
        onAfterInit()
        onContentReady()
    }

    /**
     * Subclass setup finishes before edge-to-edge is enabled and before the resume-watching
     * coroutine is launched.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        setupActivity(savedInstanceState)
        ActivityCompanion.getInstance()
        // Each logging callback calls getInstance first and appends the result of
        // AppUtils.decodeString to the simple name.
        ActivityCompanion.log(javaClass.simpleName + AppUtils.decodeString("", ""))
        app.core.SystemBars.enableEdgeToEdge(this)
        CoroutineLauncher.launch(
            scope = lifecycleScope,
            block = { WhenResumedCoroutine(activity = this@BaseActivity).run() }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityCompanion.getInstance()
        ActivityCompanion.log(javaClass.simpleName + AppUtils.decodeString("", ""))
    }

    final override fun onPause() {
        super.onPause()
        ActivityCompanion.getInstance()
        ActivityCompanion.log(javaClass.simpleName + AppUtils.decodeString("", ""))
    }

    final override fun onRestart() {
        super.onRestart()
        ActivityCompanion.getInstance()
        ActivityCompanion.log(javaClass.simpleName + AppUtils.decodeString("", ""))
    }

    override fun onResume() {
        super.onResume()
        ActivityCompanion.getInstance()
        ActivityCompanion.log(javaClass.simpleName + AppUtils.decodeString("", ""))
        // This runs on every resume, not only the first, so the bars are hidden again each time
        // the activity comes back.
        if (app.core.SystemBars.hasNavigationBar(this)) {
            val currentWindow = window
            val view = currentWindow.decorView
            val viewWrapper = ViewWrapper(view)
            val sdkInt = Build.VERSION.SDK_INT
            // The controller is chosen by API level: 35 and up, 30 through 34, and below 30 the
            // legacy class; for example, SDK 33 gets WindowInsetsControllerApi30.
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

    final override fun onStart() {
        super.onStart()
        ActivityCompanion.getInstance()
        ActivityCompanion.log(javaClass.simpleName + AppUtils.decodeString("", ""))
    }

    final override fun onStop() {
        super.onStop()
        ActivityCompanion.getInstance()
        ActivityCompanion.log(javaClass.simpleName + AppUtils.decodeString("", ""))
    }

    final override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Only gaining focus hides the bars again; a call with hasFocus false leaves them as they
        // are.
        if (hasFocus && app.core.SystemBars.hasNavigationBar(this)) {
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

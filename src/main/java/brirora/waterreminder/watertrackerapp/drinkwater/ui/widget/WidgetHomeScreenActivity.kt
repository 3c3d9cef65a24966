/*
 * Offers the two widget sizes and asks the launcher to pin the chosen one. requestWidgetPin calls
 * AppWidgetManager.requestPinAppWidget with a callback built by ActivityStateChecker. On devices
 * whose lowercased manufacturer contains a decoded name, it also waits for the pin result in
 * lifecycleScope. If pinning is unsupported, the manager is missing or the request throws, it
 * registers an action that opens WidgetTutorialActivity. Leaving the screen clears the shared
 * pending-pin map.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import androidx.lifecycle.lifecycleScope
import app.activity.EdgeToEdgeActivity
import app.binding2.RingLinearBinding
import app.click.setClickAction as setOnSingleClickListener
import insets.InsetsHelper
import kotlinx.coroutines.launch
import logging.Logger2
import registry.PinRegistry
import strings.StringDecoder
import app.core.EventTracker
import viewbinding.ViewBindingProperty
import app.binding.ActivityStateChecker
import app.binding.HomeScreenParams
import java.util.Locale

class WidgetHomeScreenActivity : EdgeToEdgeActivity() {

    val binding by ViewBindingProperty(RingLinearBinding::inflate, 0)

    companion object {}

    override fun getLayoutId(): Int = 2131558446

    override fun prepareContent() {
        InsetsHelper.applyStatusBarPadding(binding.topBar, true)
    }

    override fun initListeners() {
        binding.run {
            add2x2Button.setOnSingleClickListener {
                requestWidgetPin(true)
            }
            progress2x2.progress = 50f
            progress4x2.progress = 50f
            add4x2Button.setOnSingleClickListener {
                requestWidgetPin(false)
            }
            closeButton.setOnSingleClickListener {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Entries in pendingPins hold this activity, so they are dropped when it is destroyed; a
        // pin broadcast arriving later finds no entry and shows nothing.
        WidgetPinReceiver.pendingPins.clear()
    }

    override fun onResume() {
        super.onResume()
        EventTracker.trackView(this, StringDecoder.decode("", ""))
    }

    private fun requestWidgetPin(isTwoColumns: Boolean) {
        // true picks the 2x2 provider and false the 4x2; the same flag also goes into params and
        // awaitPinResult.
        val providerClass = if (isTwoColumns) WidgetDrink2x2Provider::class.java else WidgetDrink4x2Provider::class.java
        val params = HomeScreenParams(this, isTwoColumns)
        if (ActivityStateChecker.isPinSupported(this)) {
            val appWidgetManager = getSystemService(AppWidgetManager::class.java)
            if (appWidgetManager != null) {
                val provider = ComponentName(this, providerClass)
                // Any Throwable from the request counts as failure and leads to the tutorial
                // fallback below.
                val pinRequested = try {
                    val simpleName = providerClass.simpleName
                    appWidgetManager.requestPinAppWidget(
                        provider,
                        null,
                        ActivityStateChecker.createPinCallback(this, simpleName, params)
                    )
                    true
                } catch (e: Throwable) {
                    e.printStackTrace()
                    false
                }
                if (pinRequested) {
                    // The manufacturer is lowercased with the default locale before the
                    // case-sensitive contains check.
                    val manufacturer = Build.MANUFACTURER.lowercase(Locale.getDefault())
                    if (manufacturer.contains(StringDecoder.decode("", ""), false)) {
                        lifecycleScope.launch {
                            ActivityStateChecker.awaitPinResult(this@WidgetHomeScreenActivity, isTwoColumns)
                        }
                    }
                    // A successful request returns here, so the fallback runs only when pinning
                    // was not attempted or failed.
                    return
                }
            }
        }
        // Pinning is not possible here: fall back to the manual guide
        PinRegistry.register(PinRegistry.create(this) {
            startActivity(Intent(this, WidgetTutorialActivity::class.java))
        })
    }
}

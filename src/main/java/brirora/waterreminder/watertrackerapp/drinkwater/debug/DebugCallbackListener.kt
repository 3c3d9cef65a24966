/*
 * Dispatches a debug-screen click by the action code fixed at construction. Code 0 starts the
 * foreground reminder service and 1 opens the full-notification screen. Codes 2 to 8 request a
 * native ad and echo the button's label, and 9 opens the full-screen intent permission page. Any
 * other code preloads an ad through AdManager and then shows it.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.debug

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ads4.AdManager
import app.ads4.PrimaryAdUnit
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FullNotificationActivity
import com.android.waterplan.reminder.ForegroundNotificationService

/**
 * The debug screen's test buttons: the ongoing and the full-screen reminder, the native and the
 * interstitial ads, and the full-screen notification permission.
 */
class DebugCallbackListener(private val activity: DebugActivity, private val action: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        when (action) {
            0 -> ContextCompat.startForegroundService(
                activity, Intent(activity, ForegroundNotificationService::class.java)
            )
            1 -> activity.startActivity(Intent(activity, FullNotificationActivity::class.java))
            in 2..8 -> {
                // Loads a native ad for the layout the button names
                PrimaryAdUnit.requestAd(activity)
                // A view that is not a TextView, or one with no text, shows an empty message
                // instead of failing.
                activity.showMessage((view as? TextView)?.text?.toString().orEmpty())
            }
            // The settings action exists only from API 34; on older devices this click does
            // nothing.
            9 -> if (Build.VERSION.SDK_INT >= 34) {
                activity.startActivity(
                    Intent(
                        Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT,
                        Uri.fromParts("package", activity.packageName, null)
                    )
                )
            }
            else -> {
                AdManager.preloadAd(activity)
                AdManager.showAd(activity)
            }
        }
    }
}

/*
 * Shows the policy screen, with its resources resolved through a localized context. onCreate first
 * checks a slice of the loaded source against expected bytes. It then draws edge to edge, hides
 * the banner icon and wires the bottom ad's click handler. It also fills the policy link text from
 * an intent extra and starts a job in the lifecycle scope. Each time the activity resumes with a
 * navigation bar present, it builds an insets controller suited to the SDK level and hides the
 * bars through it.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.activity

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.core.SystemBars
import androidx.lifecycle.lifecycleScope
import app.ads.AdsInitializer
import app.billing.ActionCallback
import coroutines.CoroutineLauncher
import guard.ProtectionGuard as ActivityGuard
import app.helpers.AppHelpers
import app.insets.LegacyWindowInsets
import app.insets.WindowInsetsControllerApi30
import app.insets.WindowInsetsControllerApi35
import security.IntegrityCheck
import app.text.TextEncoder
import core.ViewWrapper
import app.ui.tasks.PolicyLifecycleJob
import app.util.AppUtils
import app.text.StringBuilderUtils
import app.compat.InsetsController
import ltd.lippu.common.core.activity.PolicyActivity
import brirora.waterreminder.watertrackerapp.drinkwater.R

class MyPolicyActivity : PolicyActivity() {

    /**
     * The localized context is passed to super, so every resource and string lookup in this
     * activity goes through it.
     */
    override fun attachBaseContext(newBase: Context) {
        val localizedContext = AppHelpers.createLocalizedContext(newBase)
        super.attachBaseContext(localizedContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityGuard.attach(this)
        // Tamper check: a slice of the loaded data has to match the expected bytes
        try {
            val expected = "".toByteArray()
            // substring(1425, 1456) takes 31 characters; a source shorter than that throws, and
            // the catch below then calls fail.
            val actual = IntegrityCheck.loadSource(this).substring(1425, 1456).toByteArray()
            // The clock's parity picks the check: on even milliseconds only a random-length prefix
            // is compared, otherwise the whole slice.
            if(System.currentTimeMillis() % 2 == 0L) {
                // nextInt(0, n) returns 0 to n-1 and the loop runs up to tmp inclusive, so with 31
                // bytes (31 / 2 = 15) between 1 and 15 leading bytes are compared.
                val tmp = IntegrityCheck.random.nextInt(0, actual.size / 2)
                // 134217728 equals 0x8000000, so the xor below is zero only while no mismatch has
                // replaced it with 16, and 16 xor 0x8000000 is nonzero.
                var result = 134217728
                for (i in 0..tmp) {
                    if (actual[i] != expected[i]) {
                        result = 16
                        break
                    }
                }
                if ((result xor 0x8000000) != 0) {
                    IntegrityCheck.fail()
                }
            } else {
                // contentEquals needs equal lengths and every byte equal.
                if (!expected.contentEquals(actual)) {
                    IntegrityCheck.fail()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            IntegrityCheck.fail()
        }
        SystemBars.enableEdgeToEdge(this)

        TextEncoder.setVisible(findViewById<View>(R.id.ltd_common_banner_icon), false)
        AdsInitializer.bindClick(
            findViewById<View>(R.id.ltd_common_bottom_ad),
            ActionCallback(this, 3)
        )
        // The extra's key comes from AppUtils.decodeString. A missing extra gives null, which
        // TextView shows as empty text.
        findViewById<TextView>(R.id.webview_policy_link)
            .setText(intent.getStringExtra(AppUtils.decodeString("", "")))
        CoroutineLauncher.launch(
            lifecycleScope,
            null,
            { PolicyLifecycleJob.run(this@MyPolicyActivity) },
            3
        )
    }

    override fun onResume() {
        super.onResume()
        if (app.core.SystemBars.hasNavigationBar(this)) {
            val window = getWindow()
            val targetWindow = StringBuilderUtils.resolveView("", "", window, window)
            val behaviorCallback = ViewWrapper(targetWindow)
            // The controller is chosen by SDK level: 35 and up, 30 to 34, or the legacy one below
            // 30. All three get the same window and wrapped view.
            val controller: InsetsController = if (Build.VERSION.SDK_INT >= 35) {
                WindowInsetsControllerApi35(window, behaviorCallback)
            } else if (Build.VERSION.SDK_INT >= 30) {
                WindowInsetsControllerApi30(window, behaviorCallback)
            } else {
                LegacyWindowInsets(window, behaviorCallback)
            }
            // This runs in onResume, so the bars are hidden again each time the activity comes
            // back to the foreground.
            controller.hide(2)
            controller.applyBarsBehavior()
        }
    }
}

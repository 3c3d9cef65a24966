/*
 * Starts PermissionGuideActivity the way the app does: its static start is called from a plain
 * host activity, and the Intent that host recorded is used to build the guide. With an address,
 * the WebView's last loaded URL must be that address; with an empty one, the activity must already
 * be finishing after setup.
 */
package com.google.pguide

import android.app.Activity
import com.google.pguide.bean.PermissionIntent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Permission guide: the guide page loads the given address, and closes when it has none. */
@RunWith(RobolectricTestRunner::class)
class PermissionGuideActivityTest {

    @Test
    fun guideLoadsTheGivenPageAndClosesWithoutOne() {
        val url = "https://guide.example/autostart.html"
        val guide = start(url)
        assertEquals(url, shadowOf(guide.webView).lastLoadedUrl)

        // An empty address leaves the guide finishing right after setup.
        assertTrue(start("").isFinishing)
    }

    private fun start(url: String): PermissionGuideActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PermissionGuideActivity.start(host, url, PermissionIntent(1), false)
        val started = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(PermissionGuideActivity::class.java, started).setup().get()
    }
}

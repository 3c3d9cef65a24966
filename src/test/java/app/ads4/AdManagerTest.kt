/*
 * One test: with firstLaunch turned off, preloadAd runs and the main looper is drained. The
 * interstitial loader must then report neither a loaded ad nor a load still in progress.
 */
package app.ads4

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Ads over the ad stand-in, which answers every load with a failure. */
@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    @Test
    fun failedInterstitialLoadLeavesNoAdAndStopsLoading() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        app.core.LaunchState.firstLaunch = false
        AdManager.preloadAd(context)
        ShadowLooper.idleMainLooper()
        assertFalse(InterstitialAdLoader.isLoaded())
        assertFalse(InterstitialAdLoader.loading)
    }
}

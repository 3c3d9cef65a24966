package app.iap

import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import app.water.PayloadHolder
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import androidx.test.core.app.ApplicationProvider
import app.billing.PurchaseManager
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Remove-ads purchase over the billing stand-in, which answers that nothing is paid. */
@RunWith(RobolectricTestRunner::class)
class IapManagerTest {
    @Test
    fun unpaidBillingFindsNoPurchaseAndAdsStayOn() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // As PurchaseManager.queryPurchases asks: a failed query counts as no purchase.
        val result = runCatching { runBlocking { withTimeout(10_000) { IapManager.queryPurchase(IapManager.getInstance(), context, "inapp") } } }
        assertTrue(result.getOrNull()?.getOrNull().isNullOrEmpty())
        assertFalse(PurchaseManager.isEnabled())
    }

    @Test
    fun purchaseWithoutNetworkShowsTheNetworkMessageAndStaysUnpaid() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // as PurchaseDialog.checkPurchase starts it
        IapManager.getInstance().makePurchase(activity, "remove_ads", PayloadHolder("remove_ads", null, activity, 2))
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(2131887061), ShadowToast.getTextOfLatestToast())
        assertFalse(PurchaseManager.isEnabled())
    }
}

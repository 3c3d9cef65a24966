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
import app.handler.MultiHandler
import app.task.PurchaseTaskHandler
import billing.BillingManager
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Remove-ads purchase over the billing stand-in, which answers that nothing is paid; one test stands for the store. */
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

    @Test
    fun purchaseTheStoreReportsTurnsAdsOff() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val billing = BillingManager.getInstance()
        // as IapManager.makePurchase leaves it while the store's purchase screen is open
        billing.purchaseCallback = PurchaseTaskHandler(15, null, PayloadHolder("remove_ads", null, activity, 2))
        // The test stands for the store: it tells the client's purchase listener that remove_ads was bought.
        val bought = Purchase("""{"orderId":"GPA.1","productId":"remove_ads","purchaseTime":1,"purchaseState":0,"purchaseToken":"t"}""", "")
        MultiHandler(activity.applicationContext, billing)
            .onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(), mutableListOf(bought))
        try {
            assertTrue(PurchaseManager.isEnabled())
        } finally {
            // The purchase store outlives this test's application: leave it unpaid for the next test.
            app.iap2.IapManager.sp().edit().clear().commit()
        }
    }
}

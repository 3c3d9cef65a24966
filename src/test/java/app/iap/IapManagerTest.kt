package app.iap

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import app.water.AppPreferences
import brirora.waterreminder.watertrackerapp.drinkwater.StartTest
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity
import java.util.concurrent.TimeUnit
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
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
@Config(shadows = [StartTest.HiddenColorShadow::class])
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
    fun removeAdsButtonWithoutNetworkShowsTheNetworkMessageAndStaysUnpaid() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        context.getSharedPreferences("common_sp", Context.MODE_PRIVATE).edit().putBoolean("is_new_user", false).commit()
        AppPreferences.newUserGuideDone = true
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 500_000, 500_000)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(main.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        main.binding.bottomNavigation.getTabAt(3)!!.view.performClick()
        var row: View? = null
        repeat(50) {
            // The settings rows are built in the background; the layout holds a placeholder view of the same id.
            if (row == null) idle().also { row = views(main.fragments[3]!!.requireView()).lastOrNull { it.id == 2131362757 && it.isClickable } }
        }
        row!!.performClick() // the remove-ads row
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(2131361973)!!.performClick() // its purchase button
        idle()
        assertEquals(main.getString(2131887061), ShadowToast.getTextOfLatestToast())
        assertFalse(PurchaseManager.isEnabled())
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun idle() = repeat(10) {
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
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

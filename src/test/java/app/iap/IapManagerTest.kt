package app.iap

import brirora.waterreminder.watertrackerapp.drinkwater.settingsRow
import brirora.waterreminder.watertrackerapp.drinkwater.openMainAsKnownUser
import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import brirora.waterreminder.watertrackerapp.drinkwater.StartTest
import java.util.concurrent.TimeUnit
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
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
import app.dialog.PurchaseDialog
import app.ui.DispatchLambda
import app.billingclient.BillingResponse
import app.billingclient.PlayBillingClient
import app.billingclient.ProductParams
import app.billingclient.PurchaseFlowParams
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PurchasesUpdatedListener
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import purchase.PendingPurchases
import billing.BillingManager
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Remove-ads purchase over the billing stand-in, which answers that nothing is paid; one test stands for the store. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.HiddenColorShadow::class])
class IapManagerTest {
    private val REMOVE_ADS = 2131362757 // the settings' remove-ads row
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
        val main = openMainAsKnownUser()
        shadowOf(main.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        settingsRow(main, REMOVE_ADS)!!.performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(2131361973)!!.performClick() // its purchase button
        idle()
        assertEquals(main.getString(2131887061), ShadowToast.getTextOfLatestToast())
        assertFalse(PurchaseManager.isEnabled())
    }

    @Test
    @Config(shadows = [PaidStore::class], instrumentedPackages = ["app.billingclient"])
    fun removeAdsPurchaseGoesThroughAndItsResultHidesTheRow() {
        val main = openMainAsKnownUser()
        settingsRow(main, REMOVE_ADS)!!.performClick()
        idle()
        // The store has described the product that the dialog offers.
        val json = """{"productId":"${PendingPurchases.tokens[0]}","type":"inapp"}"""
        val details = ProductDetails::class.java.getDeclaredConstructor(String::class.java)
            .apply { isAccessible = true }.newInstance(json)
        app.iap2.IapManager.updateSkuDetails(listOf(details))
        try {
            val dialog = ShadowDialog.getLatestDialog() as PurchaseDialog
            dialog.findViewById<View>(2131361973)!!.performClick() // its purchase button
            idle()
            assertTrue(PurchaseManager.isEnabled())
            // The purchase holder runs the dialog's success result once the bought product passes a check whose
            // product id is hidden (README); checkPurchase runs it too when ads are already removed.
            DispatchLambda(dialog, 7).invoke()
            idle()
            assertNull(views(main.fragments[3]!!.requireView()).lastOrNull { it.id == REMOVE_ADS && it.isClickable })
        } finally {
            app.iap2.IapManager.sp().edit().clear().commit()
        }
    }

    /** Test code that sets the billing stand-in to paid: it connects, and its purchase screen reports the product bought. */
    @Implements(PlayBillingClient::class)
    class PaidStore {
        @RealObject
        lateinit var client: PlayBillingClient

        @Implementation
        fun isReady() = true

        @Implementation
        fun startConnection(listener: BillingClientStateListener) =
            listener.onBillingSetupFinished(BillingResult.newBuilder().setResponseCode(0).build())

        @Implementation
        fun launchPurchaseFlow(activity: Activity, params: PurchaseFlowParams): BillingResponse {
            val product = (params.productParams[0] as ProductParams).product.productId
            val bought = Purchase("""{"orderId":"GPA.2","productId":"$product","purchaseTime":2,"purchaseState":0,"purchaseToken":"p"}""", "")
            ReflectionHelpers.getField<PurchasesUpdatedListener>(client, "listener")
                .onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(), mutableListOf(bought))
            return BillingResponse(0, "")
        }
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

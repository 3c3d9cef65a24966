package appupdate

import android.content.Context
import android.os.Environment
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import brirora.waterreminder.watertrackerapp.drinkwater.App
import app.water.AppPreferences
import brirora.waterreminder.watertrackerapp.drinkwater.StartTest
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs

/** App update: the start-up check keeps an update that the store offers, and only then. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.HiddenColorShadow::class])
class AppUpdaterTest {

    @Test
    fun updateOfferedByTheStoreIsKeptForTheMainScreenAndDroppedWhenNoneIsOffered() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val store = FakeAppUpdateManager(app)
        AppUpdater.appUpdateManager = store

        store.setUpdateAvailable(42)
        AppUpdater.requestUpdateInfo(app, UpdateCallback())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(42, AppUpdater.updateListener?.availableVersionCode())

        store.setUpdateNotAvailable()
        AppUpdater.requestUpdateInfo(app, UpdateCallback())
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(AppUpdater.updateListener)
    }

    @Test
    fun updateOfferedWhenTheMainScreenStartsIsKeptForIt() {
        val app = ApplicationProvider.getApplicationContext<App>()
        AppUpdater.appUpdateManager = FakeAppUpdateManager(app).apply { setUpdateAvailable(43) }
        app.getSharedPreferences("common_sp", Context.MODE_PRIVATE).edit().putBoolean("is_new_user", false).commit()
        AppPreferences.newUserGuideDone = true
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 500_000, 500_000)

        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(43, AppUpdater.updateListener?.availableVersionCode())
    }
}

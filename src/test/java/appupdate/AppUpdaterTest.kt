/*
 * Tests for the start-up update check. Each test puts a Play Core FakeAppUpdateManager into
 * AppUpdater.appUpdateManager and sets whether an update is offered. The check then runs either
 * directly or by opening the main screen. After the main looper is idled for the task callbacks,
 * AppUpdater.updateListener must hold the offered version code, or be null when nothing is
 * offered.
 */
package appupdate

import brirora.waterreminder.watertrackerapp.drinkwater.openMainAsKnownUser
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import brirora.waterreminder.watertrackerapp.drinkwater.App
import brirora.waterreminder.watertrackerapp.drinkwater.StartTest
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** App update: the start-up check keeps an update that the store offers, and only then. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.HiddenColorShadow::class])
class AppUpdaterTest {

    @Test
    fun updateOfferedByTheStoreIsKeptForTheMainScreenAndDroppedWhenNoneIsOffered() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val store = FakeAppUpdateManager(app)
        // The manager is replaced before any request, so the check asks the fake.
        AppUpdater.appUpdateManager = store

        store.setUpdateAvailable(42)
        AppUpdater.requestUpdateInfo(app, UpdateCallback())
        // Idling runs the callbacks that the update task posts to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(42, AppUpdater.updateListener?.availableVersionCode())

        store.setUpdateNotAvailable()
        AppUpdater.requestUpdateInfo(app, UpdateCallback())
        shadowOf(Looper.getMainLooper()).idle()
        // The second check must clear the value the first one kept.
        assertNull(AppUpdater.updateListener)
    }

    @Test
    fun updateOfferedWhenTheMainScreenStartsIsKeptForIt() {
        val app = ApplicationProvider.getApplicationContext<App>()
        AppUpdater.appUpdateManager = FakeAppUpdateManager(app).apply { setUpdateAvailable(43) }
        // Starting the main screen runs the same check with no direct call.
        openMainAsKnownUser()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(43, AppUpdater.updateListener?.availableVersionCode())
    }
}

package androidx.core.lg.sync

import app.auth.SyncPrefs
import app.sync.userdata.SyncResult
import brirora.waterreminder.watertrackerapp.drinkwater.StartTest
import brirora.waterreminder.watertrackerapp.drinkwater.ui.fragment.setting.MySyncWorker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Backup over the cloud stand-in, where no account is signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.HiddenColorShadow::class])
class ZipSyncUserDataWorkerTest {
    @Test
    fun syncWithoutAccountFailsAndRecordsTheFailedStatus() {
        // The worker the app's sync makes (UserDataSync builds MySyncWorker by reflection).
        val work = GlobalScope.async(Dispatchers.IO) { MySyncWorker().doWork(false) }
        // The storage answers on the main thread.
        repeat(100) {
            if (!work.isCompleted) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(100)
            }
        }
        val result = work.getCompleted() as SyncResult
        assertEquals(2, result.code)
        assertEquals(3, SyncPrefs.getSyncStatus().status)
    }
}

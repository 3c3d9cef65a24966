package ltd.lippu.common.core.service

import app.util2.AppUtils
import naming.FileNaming
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** DownloadService keeps only the stored entries whose file is on the device, pointing at that file. */
@RunWith(RobolectricTestRunner::class)
class DownloadServiceTest {
    @Test
    fun localizeUrlsKeepsEntriesWithALocalFileAndDropsFailedDownloads() {
        val service = Robolectric.setupService(DownloadService::class.java)
        val kept = "https://cdn.invalid/kept.png"
        val local = File(AppUtils.getOrCreateFilesDir(service) + FileNaming.nameFor(kept)).apply { writeText("png") }
        // The stored list and its fields are under hidden names, which come back empty here.
        val entries = JSONArray().put(JSONObject().put("", kept)).put(JSONObject().put("", "https://cdn.invalid/gone.png"))
        AppUtils.getPreferences(service).edit().putString("", entries.toString()).commit()

        DownloadService.localizeUrls(service, service)

        val stored = JSONArray(AppUtils.getPreferences(service).getString("", ""))
        assertEquals(1, stored.length())
        assertEquals(local.absolutePath, stored.getJSONObject(0).getString(""))
    }
}

package brirora.waterreminder.watertrackerapp.drinkwater.ui.fragment.setting

import androidx.core.lg.sync.ZipSyncUserDataWorker
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecord
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecordRepository
import brirora.waterreminder.watertrackerapp.drinkwater.model.AppSpData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.IOException
import sync.SyncCompanion
import sync.SyncValue
import userdata.UserDataFiles

/**
 * The app's backup worker: merges the downloaded backup with the data on the device. Settings
 * keep the newer value of each synced setting; drink records are joined (a record is the same
 * when its time is). The merged copy is written for upload.
 */
class MySyncWorker : ZipSyncUserDataWorker() {

    /** -1: the merge failed; 0: the backup already holds everything; 1: the merged copy must be uploaded. */
    @Throws(IOException::class)
    override fun mergeUserData(): Int {
        return try {
            val gson = Gson()
            val remoteDir = UserDataFiles.userDataDownloadDir(context)
            val mergedDir = UserDataFiles.mergeDir(context, "merged_data_files")

            // Settings: the remote value replaces the local one when it was changed later.
            val local = AppSpData()
            val remoteSettings = File(remoteDir, SETTINGS_FILE)
            var changedLocally = !remoteSettings.exists()
            if (remoteSettings.exists()) {
                val remote = gson.fromJson(remoteSettings.readText(), AppSpData::class.java)
                if (remote != null) changedLocally = mergeSettings(local, remote)
            }

            // Records: the ones only in the backup are stored here, the ones only here go up.
            val dao = WaterRecordRepository.getInstance(context).waterRecordDao()
            val localRecords = WaterRecordRepository.getInstance(context).getRecords()
            val remoteFile = File(remoteDir, RECORDS_FILE)
            val remoteRecords: List<WaterRecord> = if (remoteFile.exists()) {
                gson.fromJson(remoteFile.readText(), object : TypeToken<List<WaterRecord>>() {}.type)
                    ?: emptyList()
            } else {
                emptyList()
            }
            val localTimes = localRecords.map { it.time }.toHashSet()
            val remoteTimes = remoteRecords.map { it.time }.toHashSet()
            val missingHere = ArrayList(remoteRecords.filter { it.time !in localTimes }.onEach { it.id = null })
            if (missingHere.isNotEmpty()) dao.insertAll(missingHere)
            if (localRecords.any { it.time !in remoteTimes }) changedLocally = true

            File(mergedDir, SETTINGS_FILE).writeText(gson.toJson(AppSpData()))
            File(mergedDir, RECORDS_FILE).writeText(gson.toJson(WaterRecordRepository.getInstance(context).getRecords()))
            if (changedLocally) 1 else 0
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
    }

    /**
     * Takes each synced setting of [remote] that is newer than in [local] (its setter stores it).
     * True when some setting of [local] is newer than the backup's.
     */
    private fun mergeSettings(local: AppSpData, remote: AppSpData): Boolean {
        var localNewer = false
        for (field in AppSpData::class.java.declaredFields) {
            if (!SyncValue::class.java.isAssignableFrom(field.type)) continue
            field.isAccessible = true
            val mine = field.get(local) as SyncValue<*>?
            val theirs = field.get(remote) as SyncValue<*>? ?: continue
            if (mine == null || theirs.time > mine.time) {
                val setter = "set" + field.name.replaceFirstChar { it.uppercaseChar() }
                AppSpData::class.java.getMethod(setter, SyncValue::class.java).invoke(local, theirs)
            } else if (mine.time > theirs.time) {
                localNewer = true
            }
        }
        return localNewer
    }

    companion object : SyncCompanion {
        private const val SETTINGS_FILE = "app_sp_data.json"
        private const val RECORDS_FILE = "water_records.json"
    }
}

package app.auth

import android.content.Context
import android.content.SharedPreferences
import androidx.core.lg.sync.SyncStatus
import app.events.EventChannel
import app.prefs.AppContextHolder

/**
 * Preferences of the signed-in account and its data sync: the sign-in platform, the generation
 * of the cloud backup last seen, the sync status and the time of the last good sync.
 */
object SyncPrefs {
    private const val NAME = "login_sync_prefs"
    private const val KEY_GENERATION = "sync_remote_generation"
    private const val KEY_STATUS = "sync_status"
    private const val KEY_STATUS_TIME = "sync_status_time"
    private const val KEY_LAST_SYNC_TIME = "last_sync_time"

    @JvmStatic
    fun preferences(): SharedPreferences =
        AppContextHolder.appContext.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun prefs(): SharedPreferences = preferences()

    @JvmStatic
    fun setGeneration(generation: String) {
        preferences().edit().putString(KEY_GENERATION, generation).apply()
    }

    @JvmStatic
    fun getGeneration(): String = preferences().getString(KEY_GENERATION, "") ?: ""

    /** Stores the status and tells the screens that follow the sync. */
    @JvmStatic
    fun saveSyncStatus(status: SyncStatus) {
        preferences().edit()
            .putInt(KEY_STATUS, status.status)
            .putLong(KEY_STATUS_TIME, status.time)
            .apply()
        EventChannel.getInstance().post(status)
    }

    @JvmStatic
    fun setStatus(status: SyncStatus) = saveSyncStatus(status)

    @JvmStatic
    fun getSyncStatus(): SyncStatus {
        val p = preferences()
        return SyncStatus(p.getInt(KEY_STATUS, 0), p.getLong(KEY_STATUS_TIME, 0L))
    }

    @JvmStatic
    fun saveLastSyncTime(time: Long) {
        preferences().edit().putLong(KEY_LAST_SYNC_TIME, time).apply()
    }

    @JvmStatic
    fun setLastSyncTime(time: Long) = saveLastSyncTime(time)

    @JvmStatic
    fun getLastSyncTime(): Long = preferences().getLong(KEY_LAST_SYNC_TIME, 0L)
}

/** The sign-in screens name the same preferences. */
typealias LoginPreferences = SyncPrefs

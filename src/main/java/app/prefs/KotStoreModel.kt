/*
 * Keeps one Preferences DataStore file per subclass and offers typed save and read calls for Long,
 * String, Int, Boolean and Float values. Each save runs one edit transaction. Unless isUpdated is
 * false, that same transaction also writes the current wall-clock time under the key plus "__udt",
 * so a value and its timestamp change together. The blocking variants wrap the suspend versions in
 * runBlocking, and the Flow variants stream a value and fall back to its default on IOException.
 * The store is built lazily, so a subclass's kotprefName and corruptionHandler are read on first
 * use rather than while the base class is being constructed.
 */
package app.prefs

import android.content.Context
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import delegate.BatchReader
import delegate.BatchWriter
import app.analytics2.BooleanEventParam
import app.analytics2.FloatEventParam
import app.analytics2.IntEventParam
import app.analytics2.LongEventParam
import app.analytics2.StringEventParam
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import sync.SyncValue

// DataStore 管理基类
abstract class KotStoreModel {

    /**
     * The context property reads through this provider on every access; nothing here caches the
     * Context.
     */
    private val contextProvider: ContextProvider = AppContextHolder.INSTANCE

    /**
     * On a corrupt file the stored data is replaced with an empty preference set, so every read
     * then returns its default. A subclass override only takes effect if it is in place before
     * dataStore is first touched.
     */
    open val corruptionHandler: ReplaceFileCorruptionHandler<Preferences> =
        ReplaceFileCorruptionHandler { emptyPreferences() }

    /**
     * Shared by the DataStore itself and by the launches in setSpInfo, batchRead and batchSave.
     * Nothing in this class cancels it, so those launches run on the IO dispatcher regardless of
     * the caller's lifecycle.
     */
    val scope = CoroutineScope(Dispatchers.IO + Job())

    val context: Context get() = contextProvider.context

    private val defaultKotprefName = ""

    /**
     * Created on first access. The file name is kotprefName, or the subclass's fully qualified
     * class name when kotprefName is empty, so the name chosen decides which backing file is used.
     */
    internal val dataStore: DataStore<Preferences> by lazy {
        PreferenceDataStoreFactory.create(
            corruptionHandler = corruptionHandler,
            scope = scope,
            produceFile = {
                context.preferencesDataStoreFile(kotprefName.ifEmpty { javaClass.name })
            }
        )
    }
    abstract val kotprefName: String

    /**
     * Default for the commit argument of the *Pref factories, setSpInfo and batchSave; true makes
     * setSpInfo and batchSave block until their work finishes.
     */
    open val syncSaveAllProperties: Boolean = false

    /**
     * The five *Pref factories only forward key, default and commit; commit takes
     * syncSaveAllProperties when the caller omits it.
     */
    fun floatPref(
        key: String,
        default: Float = 0F,
        commit: Boolean = syncSaveAllProperties
    ) = FloatEventParam(key, default, commit)

    fun intPref(
        key: String,
        default: Int = 0,
        commit: Boolean = syncSaveAllProperties
    ) = IntEventParam(key, default, commit)

    fun longPref(
        key: String,
        default: Long = 0,
        commit: Boolean = syncSaveAllProperties
    ) = LongEventParam(key, default, commit)

    fun stringPref(
        key: String,
        default: String = "",
        commit: Boolean = syncSaveAllProperties
    ) = StringEventParam(key, default, commit)

    fun booleanPref(
        key: String,
        default: Boolean = false,
        commit: Boolean = syncSaveAllProperties
    ) = BooleanEventParam(key, default, commit)

    /**
     * Blocks the calling thread until every key is removed, including the "__udt" timestamps. An
     * IOException is logged and swallowed; any other exception propagates.
     */
    fun clearSync() {
        try {
            runBlocking {
                dataStore.edit {
                    it.clear()
                }
            }
        } catch (ex: IOException) {
            Log.w("DataStore", "Failed to clear data (sync)", ex)
        }
    }

    /**
     * Suspending form of clearSync with the same error handling.
     */
    suspend fun clear() {
        try {
            dataStore.edit {
                it.clear()
            }
        } catch (ex: IOException) {
            Log.w("DataStore", "Failed to clear data", ex)
        }
    }

    /**
     * The saveSync* methods block on their suspend counterparts and inherit their IOException
     * logging, so a failed write still returns normally.
     */
    fun saveSyncLongData(key: String, data: Long, isUpdated: Boolean = true) {
        runBlocking { saveLongData(key, data, isUpdated) }
    }

    fun saveSyncStringData(key: String, value: String, isUpdated: Boolean = true) {
        runBlocking { saveStringData(key, value, isUpdated) }
    }

    fun saveSyncIntData(key: String, data: Int, isUpdated: Boolean = true) {
        runBlocking { saveIntData(key, data, isUpdated) }
    }

    fun saveSyncBooleanData(key: String, data: Boolean, isUpdated: Boolean = true) {
        runBlocking { saveBooleanData(key, data, isUpdated) }
    }

    fun saveSyncFloatData(key: String, data: Float, isUpdated: Boolean = true) {
        runBlocking { saveFloatData(key, data, isUpdated) }
    }

    /**
     * Both assignments sit in one edit block, so DataStore commits the value and its timestamp
     * together. For example, saveLongData("count", 5) stores count=5 and count__udt=now. With
     * isUpdated=false only count changes, and any earlier count__udt is kept.
     */
    suspend fun saveLongData(key: String, data: Long, isUpdated: Boolean = true) {
        try {
            dataStore.edit {
                it[longPreferencesKey(key)] = data
                // 记录更新时间
                if (isUpdated)
                    // The timestamp is always stored as a Long whatever the value's type, which is
                    // why getSpInfo reads it with readLongData.
                    it[longPreferencesKey("${key}__udt")] = System.currentTimeMillis()
            }
        } catch (ex: IOException) {
            Log.w("DataStore", "Failed to save long data for key: $key", ex)
        }
    }

    suspend fun saveStringData(key: String, data: String, isUpdated: Boolean = true) {
        try {
            dataStore.edit {
                it[stringPreferencesKey(key)] = data
                if (isUpdated)
                    it[longPreferencesKey("${key}__udt")] = System.currentTimeMillis()
            }
        } catch (ex: IOException) {
            Log.w("DataStore", "Failed to save string data for key: $key", ex)
        }
    }

    suspend fun saveIntData(key: String, data: Int, isUpdated: Boolean = true) {
        try {
            dataStore.edit {
                it[intPreferencesKey(key)] = data
                if (isUpdated)
                    it[longPreferencesKey("${key}__udt")] = System.currentTimeMillis()
            }
        } catch (ex: IOException) {
            Log.w("DataStore", "Failed to save int data for key: $key", ex)
        }
    }

    suspend fun saveBooleanData(key: String, data: Boolean, isUpdated: Boolean = true) {
        try {
            dataStore.edit {
                it[booleanPreferencesKey(key)] = data
                if (isUpdated)
                    it[longPreferencesKey("${key}__udt")] = System.currentTimeMillis()
            }
        } catch (ex: IOException) {
            Log.w("DataStore", "Failed to save boolean data for key: $key", ex)
        }
    }

    suspend fun saveFloatData(key: String, data: Float, isUpdated: Boolean = true) {
        try {
            dataStore.edit {
                it[floatPreferencesKey(key)] = data
                if (isUpdated)
                    it[longPreferencesKey("${key}__udt")] = System.currentTimeMillis()
            }
        } catch (ex: IOException) {
            Log.w("DataStore", "Failed to save float data for key: $key", ex)
        }
    }

    /**
     * Dispatches on the runtime type of data, and smart casts let each branch call the typed save.
     * Any other type, including null or a Double such as 1.0, throws IllegalArgumentException
     * before the store is touched.
     */
    suspend fun <U> putData(key: String, data: U, isUpdated: Boolean = true) {
        when (data) {
            is Long -> saveLongData(key, data, isUpdated)
            is String -> saveStringData(key, data, isUpdated)
            is Int -> saveIntData(key, data, isUpdated)
            is Boolean -> saveBooleanData(key, data, isUpdated)
            is Float -> saveFloatData(key, data, isUpdated)
            else -> throw IllegalArgumentException("This type can be saved into DataStore")
        }
    }

    /**
     * Same dispatch as putData, but each branch blocks the caller until its write finishes.
     */
    fun <U> putSyncData(key: String, data: U, isUpdated: Boolean = true) {
        when (data) {
            is Long -> saveSyncLongData(key, data, isUpdated)
            is String -> saveSyncStringData(key, data, isUpdated)
            is Int -> saveSyncIntData(key, data, isUpdated)
            is Boolean -> saveSyncBooleanData(key, data, isUpdated)
            is Float -> saveSyncFloatData(key, data, isUpdated)
            else -> throw IllegalArgumentException("This type can be saved into DataStore")
        }
    }

    /**
     * Takes a single snapshot with first() instead of observing changes. value starts at default,
     * so a missing key or an IOException both return default; the other read*Data methods follow
     * the same pattern.
     */
    fun readLongData(key: String, default: Long = 0): Long {
        var value = default
        try {
            runBlocking {
                value = dataStore.data.first()[longPreferencesKey(key)] ?: default
            }
        } catch (ex: IOException) {
            Log.w("DataStore", "Failed to read long data for key: $key", ex)
        }
        return value
    }

    fun readStringData(key: String, default: String = ""): String {
        var value = default
        try {
            runBlocking {
                value = dataStore.data.first()[stringPreferencesKey(key)] ?: default
            }
        } catch (ex: IOException) {
            Log.w("DataStore", "Failed to read string data for key: $key", ex)
        }
        return value
    }

    fun readIntData(key: String, default: Int = 0): Int {
        var value = default
        try {
            runBlocking {
                value = dataStore.data.first()[intPreferencesKey(key)] ?: default
            }
        } catch (ex: IOException) {
            Log.w("DataStore", "Failed to read int data for key: $key", ex)
        }
        return value
    }

    fun readBooleanData(key: String, default: Boolean = false): Boolean {
        var value = default
        try {
            runBlocking {
                value = dataStore.data.first()[booleanPreferencesKey(key)] ?: default
            }
        } catch (ex: IOException) {
            Log.w("DataStore", "Failed to read boolean data for key: $key", ex)
        }
        return value
    }

    fun readFloatData(key: String, default: Float = 0F): Float {
        var value = default
        try {
            runBlocking {
                value = dataStore.data.first()[floatPreferencesKey(key)] ?: default
            }
        } catch (ex: IOException) {
            Log.w("DataStore", "Failed to read float data for key: $key", ex)
        }
        return value
    }

    /**
     * If the data flow fails with an IOException, one empty snapshot is emitted in its place, so
     * collectors receive the default once and the flow then completes. Any other exception is
     * rethrown. The other read*Flow methods behave the same way.
     */
    fun readLongFlow(key: String, default: Long = 0): Flow<Long> = dataStore.data
        .catch { ex -> if (ex is IOException) emit(emptyPreferences()) else throw ex }
        .map { it[longPreferencesKey(key)] ?: default }

    fun readStringFlow(key: String, default: String = ""): Flow<String> = dataStore.data
        .catch { ex -> if (ex is IOException) emit(emptyPreferences()) else throw ex }
        .map { it[stringPreferencesKey(key)] ?: default }

    fun readIntFlow(key: String, default: Int = 0): Flow<Int> = dataStore.data
        .catch { ex -> if (ex is IOException) emit(emptyPreferences()) else throw ex }
        .map { it[intPreferencesKey(key)] ?: default }

    fun readBooleanFlow(key: String, default: Boolean = false): Flow<Boolean> = dataStore.data
        .catch { ex -> if (ex is IOException) emit(emptyPreferences()) else throw ex }
        .map { it[booleanPreferencesKey(key)] ?: default }

    fun readFloatFlow(key: String, default: Float = 0F): Flow<Float> = dataStore.data
        .catch { ex -> if (ex is IOException) emit(emptyPreferences()) else throw ex }
        .map { it[floatPreferencesKey(key)] ?: default }

    /**
     * Chooses the typed flow from the runtime type of default and casts the result back to
     * Flow<U>. The cast matches because each branch returns a flow of the same type as default. A
     * null default, or one of an unsupported type, throws IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    fun <U> getData(key: String, default: U): Flow<U> = when (default) {
        is Long -> readLongFlow(key, default)
        is String -> readStringFlow(key, default)
        is Int -> readIntFlow(key, default)
        is Boolean -> readBooleanFlow(key, default)
        is Float -> readFloatFlow(key, default)
        else -> throw IllegalArgumentException("This type can be saved into DataStore")
    } as Flow<U>

    //同步接口 I/O操作
    @Suppress("UNCHECKED_CAST")
    fun <T> getSyncData(key: String, default: T): T = when (default) {
        is Long -> readLongData(key, default)
        is String -> readStringData(key, default)
        is Int -> readIntData(key, default)
        is Boolean -> readBooleanData(key, default)
        is Float -> readFloatData(key, default)
        else -> throw IllegalArgumentException("This type can be saved into DataStore")
    } as T


    /**
     * Reads the value and its timestamp as two separate blocking snapshots. A key that was never
     * saved with isUpdated reads back a timestamp of 0. For example, after saveIntData("x", 3)
     * this returns SyncValue(3, save time); for an unknown key it returns SyncValue(default, 0).
     */
    fun <T : Any> getSpInfo(key: String, default: T): SyncValue<T> {
        val data = getSyncData(key, default)
        val updatedAt = readLongData("${key}__udt")
        return SyncValue(data, updatedAt)
    }

    /**
     * Both writes pass isUpdated=false, so the caller's updatedAt is stored as given instead of
     * being overwritten with the current time. They are two separate edits. With commit the call
     * blocks until both finish; otherwise it returns at once, and a read made right after it may
     * still see the old value.
     */
    fun <T> setSpInfo(key: String, info: SyncValue<T>, commit: Boolean = syncSaveAllProperties) {
        if (commit) {
            putSyncData(key, info.value, false)
            saveSyncLongData(
                "${key}__udt",
                info.updatedAt, false
            )
        } else scope.launch {
            putData(key, info.value, false)
            saveLongData("${key}__udt", info.updatedAt, false)
        }
    }


    /**
     * With commit the caller blocks until one snapshot has loaded, and an IOException is logged.
     * Otherwise the load is launched on scope and the call returns immediately.
     */
    fun batchRead(reader: BatchReader, commit: Boolean = false) {
        if (commit) try {
            runBlocking { dataStore.data.first() }
        } catch (ex: IOException) {
            Log.w("DataStore", "Failed to batch read data (sync)", ex)
        }
        else scope.launch { dataStore.data.first() }
    }

    /**
     * Runs an edit with an empty transform. With commit the caller waits for it and an IOException
     * is logged; otherwise the edit is launched on scope.
     */
    fun batchSave(writer: BatchWriter, commit: Boolean = syncSaveAllProperties) {
        if (commit) try {
            runBlocking { dataStore.edit { } }
        } catch (ex: IOException) {
            Log.w("DataStore", "Failed to batch save data (sync)", ex)
        }
        else scope.launch { dataStore.edit { } }
    }

    companion object {
        private const val TAG = "DataStore"
    }
}

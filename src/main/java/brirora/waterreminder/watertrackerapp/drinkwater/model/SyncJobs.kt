package brirora.waterreminder.watertrackerapp.drinkwater.model

import app.store.SaveUserDataCopyJob
import app.store.SaveUserDataJob
import app.store.SaveUserDataStoreJob
import app.water.AppPreferences
import sync.SyncValue
import weight.WeightPrefs

// The stores' asynchronous saves of a synced value and its time, as AppSpData calls them.

internal suspend fun AppPreferences.saveSyncData(key: String, value: SyncValue<*>) = SaveUserDataJob(this, key, value)

internal suspend fun AppPreferences.saveSyncDataCopy(key: String, value: SyncValue<*>) = SaveUserDataCopyJob(this, key, value)

internal suspend fun WeightPrefs.saveSyncDataStore(key: String, value: SyncValue<*>) = SaveUserDataStoreJob(this, key, value)

/** The last weight the user entered. */
internal val WeightPrefs.lastInputWeight: Float
    get() = getLastInputWeight()

/** Records a weight given as a Float. */
internal fun WeightPrefs.recordWeight(weight: Float) = recordWeight(weight.toDouble())

/*
 * Stores the value's data under key and its update time under key__udt, in WeightPrefs.
 */
package app.store

import sync.SyncValue
import weight.WeightPrefs

suspend fun SaveUserDataStoreJob(store: WeightPrefs, key: String, value: SyncValue<*>) {
    store.putData(key, value.data(), false)
    store.saveLongData(key + "__udt", value.updateTime(), false)
}

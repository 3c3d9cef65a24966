/*
 * Stores the value's data under key and its update time under key__udt.
 */
package app.store

import app.water.AppPreferences
import sync.SyncValue

suspend fun SaveUserDataCopyJob(store: AppPreferences, key: String, value: SyncValue<*>) {
    store.putData(key, value.data(), false)
    store.saveLongData(key + "__udt", value.updateTime(), false)
}

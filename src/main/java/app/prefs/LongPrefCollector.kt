/*
 * Takes the first preferences snapshot from the store, writes the long at key into result, or
 * default when absent, and returns that snapshot.
 */
package app.prefs

import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref
import androidx.datastore.preferences.core.Preferences as EventBundle

internal suspend fun collectLongPref(
    store: KotStoreModel,
    result: Ref.LongRef,
    key: String,
    default: Long
): EventBundle {
    return store.dataStore.data.first {
        result.element = it.get(longPreferencesKey(key)) as Long? ?: default
        true
    }
}

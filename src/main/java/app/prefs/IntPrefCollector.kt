/*
 * Takes the first preferences snapshot from the store, writes the int at key into result, or
 * default when absent, and returns that snapshot.
 */
package app.prefs

import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref
import androidx.datastore.preferences.core.Preferences as EventBundle

internal suspend fun collectIntPref(
    store: KotStoreModel,
    result: Ref.IntRef,
    key: String,
    default: Int
): EventBundle {
    return store.dataStore.data.first {
        result.element = it.get(intPreferencesKey(key)) as Int? ?: default
        true
    }
}

/*
 * Takes the first preferences snapshot from the store, writes the string at key into result, or
 * default when absent, and returns that snapshot unchanged.
 */
package app.prefs

import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref
import androidx.datastore.preferences.core.Preferences as EventBundle

internal suspend fun collectStringPref(
    store: KotStoreModel,
    result: Ref.ObjectRef<String>,
    key: String,
    default: String
): EventBundle {
    return store.dataStore.data.first {
        result.element = it.get(stringPreferencesKey(key)) as String? ?: default
        true
    }
}

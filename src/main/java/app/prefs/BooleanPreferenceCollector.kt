package app.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

/** Maps each Preferences snapshot to the value stored under key, or default when it is absent. */
class BooleanPreferenceCollector(
    val downstream: FlowCollector<Boolean>,
    val key: String,
    val default: Boolean
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[booleanPreferencesKey(key)] ?: default)
    }
}

package app.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

/** Maps each Preferences snapshot to the value stored under key, or default when it is absent. */
class StringPreferenceCollector(
    val downstream: FlowCollector<String>,
    val key: String,
    val default: String
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[stringPreferencesKey(key)] ?: default)
    }
}

package app.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

/** Maps each Preferences snapshot to the value stored under key, or default when it is absent. */
class FloatPreferenceCollector(
    val downstream: FlowCollector<Float>,
    val key: String,
    val default: Float
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[floatPreferencesKey(key)] ?: default)
    }
}

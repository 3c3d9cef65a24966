/*
 * Collector that maps each preferences snapshot to the long at key and emits it downstream,
 * substituting default when the key is absent.
 */
package app.prefs

import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.FlowCollector as ValueCollector
import androidx.datastore.preferences.core.Preferences as EventBundle

class LongPrefFlow(
    val downstream: ValueCollector<Long>,
    val key: String,
    val default: Long
) : ValueCollector<EventBundle> {
    override suspend fun emit(value: EventBundle) {
        val num = value.get(longPreferencesKey(key)) as Long?
        downstream.emit(num ?: default)
    }
}

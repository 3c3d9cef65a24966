/*
 * Collector that maps each preferences snapshot to the int at key and emits it downstream,
 * substituting default when the key is absent.
 */
package app.prefs

import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.FlowCollector as ValueCollector
import androidx.datastore.preferences.core.Preferences as EventBundle

class IntPrefFlow(
    val downstream: ValueCollector<Int>,
    val key: String,
    val default: Int
) : ValueCollector<EventBundle> {
    override suspend fun emit(value: EventBundle) {
        val num = value.get(intPreferencesKey(key)) as Int?
        downstream.emit(num ?: default)
    }
}

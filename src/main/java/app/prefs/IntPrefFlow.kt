package app.prefs

import app.handler.StorageUtil
import kotlinx.coroutines.flow.FlowCollector as ValueCollector
import androidx.datastore.preferences.core.Preferences as EventBundle

class IntPrefFlow(
    val downstream: ValueCollector<Int>,
    val key: String,
    val default: Int
) : ValueCollector<EventBundle> {
    override suspend fun emit(value: EventBundle) {
        val num = value.get(StorageUtil.asName(key)) as Int?
        downstream.emit(num ?: default)
    }
}

package app.prefs

import app.handler.StorageUtil
import kotlinx.coroutines.flow.FlowCollector as ValueCollector
import androidx.datastore.preferences.core.Preferences as EventBundle

class LongPrefFlow(
    val downstream: ValueCollector<Long>,
    val key: String,
    val default: Long
) : ValueCollector<EventBundle> {
    override suspend fun emit(value: EventBundle) {
        val num = value.get(StorageUtil.nameOf(key)) as Long?
        downstream.emit(num ?: default)
    }
}

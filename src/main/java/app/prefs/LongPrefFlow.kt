package app.prefs

import app.handler.StorageUtil
import flow.ValueCollector
import prefstore.EventBundle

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

package app.prefs

import app.handler.StorageUtil
import flow.ValueCollector
import prefstore.EventBundle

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

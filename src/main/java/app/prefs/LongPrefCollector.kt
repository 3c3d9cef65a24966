package app.prefs

import app.handler.StorageUtil
import flow.FlowUtils
import kotlin.jvm.internal.Ref
import prefstore.EventBundle

internal suspend fun collectLongPref(
    store: BaseFragment,
    result: Ref.LongRef,
    key: String,
    default: Long
): EventBundle {
    return FlowUtils.firstMatching<EventBundle>(store.dataStore.data) {
        result.element = it.get(StorageUtil.nameOf(key)) as Long? ?: default
        true
    }
}

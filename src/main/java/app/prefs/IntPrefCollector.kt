package app.prefs

import app.handler.StorageUtil
import flow.FlowUtils
import kotlin.jvm.internal.Ref
import prefstore.EventBundle

internal suspend fun collectIntPref(
    store: BaseFragment,
    result: Ref.IntRef,
    key: String,
    default: Int
): EventBundle {
    return FlowUtils.firstMatching<EventBundle>(store.dataStore.data) {
        result.element = it.get(StorageUtil.asName(key)) as Int? ?: default
        true
    }
}

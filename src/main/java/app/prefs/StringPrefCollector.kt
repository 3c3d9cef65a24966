package app.prefs

import app.handler.StorageUtil
import flow.FlowUtils
import kotlin.jvm.internal.Ref
import prefstore.EventBundle

internal suspend fun collectStringPref(
    store: BaseFragment,
    result: Ref.ObjectRef<String>,
    key: String,
    default: String
): EventBundle {
    return FlowUtils.firstMatching<EventBundle>(store.dataStore.data) {
        result.element = it.get(StorageUtil.nameFor(key)) as String? ?: default
        true
    }
}

package app.prefs

import app.handler.StorageUtil
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref
import androidx.datastore.preferences.core.Preferences as EventBundle

internal suspend fun collectStringPref(
    store: KotStoreModel,
    result: Ref.ObjectRef<String>,
    key: String,
    default: String
): EventBundle {
    return store.dataStore.data.first {
        result.element = it.get(StorageUtil.nameFor(key)) as String? ?: default
        true
    }
}

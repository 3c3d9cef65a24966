package app.prefs

import app.handler.StorageUtil
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref
import androidx.datastore.preferences.core.Preferences as EventBundle

internal suspend fun collectLongPref(
    store: KotStoreModel,
    result: Ref.LongRef,
    key: String,
    default: Long
): EventBundle {
    return store.dataStore.data.first {
        result.element = it.get(StorageUtil.nameOf(key)) as Long? ?: default
        true
    }
}

/*
 * Reads one key from the first preferences snapshot the data flow emits, and hands the value back
 * through the caller's ObjectRef.
 */
package app.analytics2

import androidx.datastore.preferences.core.Preferences as EventBundle
import prefs.EventKey
import app.prefs.KotStoreModel
import app.prefs.KotStorePref
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.flow.first as collectFlow

suspend fun loadValue(
  dataStore: KotStoreModel,
  result: ObjectRef<Any?>,
  key: EventKey,
  defaultValue: KotStorePref<*>
): EventBundle {
  return dataStore.dataStore.data.collectFlow { dataFlow ->
    result.element = dataFlow.get(key) ?: defaultValue.default
    true // Stop collecting
  }

}

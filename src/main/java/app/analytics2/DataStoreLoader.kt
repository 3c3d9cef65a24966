package app.analytics2

import androidx.datastore.preferences.core.Preferences as EventBundle
import prefs.EventKey
import app.prefs.KotStoreModel
import app.prefs.KotStorePref as k_2
import kotlin.jvm.internal.Ref.ObjectRef as x_2
import kotlinx.coroutines.flow.first as collectFlow

suspend fun loadValue(
  dataStore: KotStoreModel,
  result: x_2<Any?>,
  key: EventKey,
  defaultValue: k_2<*>
): EventBundle {
  // Only the first emission is read, so this gets the value stored at call time.
  return dataStore.dataStore.data.collectFlow { dataFlow ->
    result.element = dataFlow.get(key) ?: defaultValue.default
    true // Stop collecting
  }

}

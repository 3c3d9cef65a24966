package app.analytics2

import androidx.datastore.preferences.core.Preferences as EventBundle
import prefs.EventKey
import app.prefs.KotStoreModel
import com.facebook.appevents.k_2
import kotlin.jvm.internal.x_2
import flow.collectFlow

suspend fun loadValue(
  dataStore: KotStoreModel,
  result: x_2,
  key: EventKey,
  defaultValue: k_2
): EventBundle {
  // Only the first emission is read, so this gets the value stored at call time.
  return dataStore.dataStore.data.collectFlow { dataFlow ->
    result.a = dataFlow.get(key) ?: defaultValue.g()
    true // Stop collecting
  }

}

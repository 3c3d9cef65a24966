package kotpref

import androidx.datastore.kotpref.spinfo.SpInfo
import kotlinx.coroutines.coroutineScope

open class KotStoreModel {
  suspend fun setSpInfo(key: String, spInfo: SpInfo<Any?>) {
    coroutineScope {
      putValue(key, spInfo.value, commit = false)
      // The time is stored under a derived key, for example "theme" becomes "theme__udt".
      putLong(key.plus("__udt"), spInfo.updateTime, commit = false)
    }
  }
}

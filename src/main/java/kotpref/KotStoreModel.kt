/*
 * Writes typed values into a private SharedPreferences file named after the runtime class, so each
 * subclass gets its own file. putValue picks the editor method by the value's type and runs on the
 * IO dispatcher. setSpInfo stores an SpInfo in two entries.
 */
package kotpref

import android.content.Context
import androidx.datastore.kotpref.spinfo.SpInfo
import app.prefs.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

open class KotStoreModel {
  /**
   * The value goes under key and the time under key plus "__udt", for example "theme" and
   * "theme__udt". They are two separate apply writes, not one edit.
   */
  suspend fun setSpInfo(key: String, spInfo: SpInfo<Any?>) {
    coroutineScope {
      putValue(key, spInfo.value, commit = false)
      putLong(key.plus("__udt"), spInfo.updateTime, commit = false)
    }
  }

  /** The preferences file of this model, named after its class. */
  private fun prefs() =
    AppContextHolder.appContext.getSharedPreferences(javaClass.name, Context.MODE_PRIVATE)

  /** Stores value under key by its type (null removes the key); commit writes at once. */
  suspend fun putValue(key: String, value: Any?, commit: Boolean): Unit = withContext(Dispatchers.IO) {
    val editor = prefs().edit()
    when (value) {
      null -> editor.remove(key)
      is Int -> editor.putInt(key, value)
      is Long -> editor.putLong(key, value)
      is Float -> editor.putFloat(key, value)
      is Boolean -> editor.putBoolean(key, value)
      is String -> editor.putString(key, value)
      else -> throw IllegalArgumentException("This type can't be saved: ${value.javaClass}")
    }
    // apply returns at once and writes later, while commit writes before returning; its success
    // result is discarded.
    if (commit) editor.commit() else editor.apply()
    Unit
  }

  suspend fun putLong(key: String, value: Long, commit: Boolean): Unit = putValue(key, value, commit)
}

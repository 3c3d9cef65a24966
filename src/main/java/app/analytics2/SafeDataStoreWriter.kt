/*
 * Writes a value, which may be null, for a key by handing the editor and a UserDataStampWriter to
 * runWithContext; an IOException is logged as a warning rather than rethrown.
 */
package app.analytics2

import prefs.EventKey
import android.util.Log
import garmelor.DataStoreEditor
import app.prefs.KotStorePref
import app.util.AppUtils.Companion.runWithContext
import java.io.IOException

suspend fun safeWriteValue(
  dataStoreEditor: DataStoreEditor,
  key: EventKey,
  value:Any?,
  defaultValue: KotStorePref<*>
) {
  try {


    // Only IOException is caught here, so other exception types still reach the caller.
    runWithContext(
      dataStoreEditor,
      UserDataStampWriter(key, value, defaultValue, null) as kotlin.jvm.functions.Function2<*, *, *>
    )


  } catch (ex: IOException) {
    // 异步存储失败，记录日志但不抛出异常
    Log.w("DataStore", "Failed to save value for key: ${defaultValue.key} (async)", ex)
  }

}

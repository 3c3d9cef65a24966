package app.analytics2

import prefs.EventKey
import garmelor.DataStoreEditor
import app.prefs.KotStorePref as k_2
import app.util.AppUtils.Companion.runWithContext

/**
 * Unlike safeWriteValue, an IOException from the write reaches the caller.
 */
suspend fun writeValue(
    dataStoreEditor: DataStoreEditor,
    key: EventKey,
    value:Any,
    defaultValue: k_2<*>
) = runWithContext(
    dataStoreEditor,
    UserDataWriter(key, value, defaultValue, null) as kotlin.jvm.functions.Function2<*, *, *>
  )

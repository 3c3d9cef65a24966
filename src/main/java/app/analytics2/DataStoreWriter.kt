/*
 * Writes a value for a key by handing the editor and a new UserDataWriter to runWithContext, and
 * returns whatever that call returns.
 */
package app.analytics2

import prefs.EventKey
import garmelor.DataStoreEditor
import app.prefs.KotStorePref
import app.util.AppUtils.Companion.runWithContext

suspend fun writeValue(
    dataStoreEditor: DataStoreEditor,
    key: EventKey,
    value:Any,
    defaultValue: KotStorePref<*>
) = runWithContext(
    dataStoreEditor,
    UserDataWriter(key, value, defaultValue, null) as kotlin.jvm.functions.Function2<*, *, *>
  )

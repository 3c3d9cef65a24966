package app.analytics2

import prefs.EventKey
import garmelor.DataStoreEditor
import com.facebook.appevents.k_2
import datastore.runWithContext

/**
 * Unlike safeWriteValue, an IOException from the write reaches the caller.
 */
suspend fun writeValue(
    dataStoreEditor: DataStoreEditor,
    key: EventKey,
    value:Any,
    defaultValue: k_2
) = runWithContext(
    dataStoreEditor,
    UserDataWriter(key, value, defaultValue)
  )

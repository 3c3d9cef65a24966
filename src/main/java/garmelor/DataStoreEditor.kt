package garmelor

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** The preferences store that an edit is run on. */
typealias DataStoreEditor = DataStore<Preferences>

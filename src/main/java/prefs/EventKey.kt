package prefs

import androidx.datastore.preferences.core.Preferences

/** The DataStore key under which one stored value lives. */
typealias EventKey = Preferences.Key<Any>

package app.prefs

/** A DataStore-backed preference store, as the corruption handler names it. */
typealias PreferenceModel = KotStoreModel

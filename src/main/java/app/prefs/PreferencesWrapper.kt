package app.prefs

import android.content.SharedPreferences

/** The SharedPreferences of a store; its editor stages writes in a [TransactionEditor]. */
class PreferencesWrapper(val preferences: SharedPreferences) : SharedPreferences by preferences {
    override fun edit(): SharedPreferences.Editor = TransactionEditor(preferences.edit())
}

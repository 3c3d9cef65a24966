package settings

import prefs.UserPrefs

/** The user's preferences, once [PrefsManager] has set the stores up. */
class PrefsHolder {
    val userPrefs: UserPrefs
        get() = UserPrefs
}

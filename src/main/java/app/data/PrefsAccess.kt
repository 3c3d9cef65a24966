package app.data

import language.Languages

/** Access to the app's language settings for the permission guide data. */
object PrefsAccess {
    /** Whether the permission guide data may be fetched. */
    @JvmField
    var enabled: Boolean = false

    /** The language the app shows, as the permission guide data is asked for in it. */
    @JvmStatic
    fun getLanguage(): String = Languages.currentLocale.language

    /** The app's current locale, as a language tag. */
    @JvmStatic
    fun getCurrentLocale(): String = Languages.currentLocale.toLanguageTag()

    /**
     * The permission guide data in [json] (the server's answer or the cached copy): its "code" is
     * the status and its "data" the entries. Text that is not JSON gives no data (status 0).
     */
    @JvmStatic
    fun parseUserPrefs(context: android.content.Context?, json: String?): UserPrefs {
        val prefs = UserPrefs()
        if (json.isNullOrEmpty()) return prefs
        try {
            val answer = org.json.JSONObject(json)
            prefs.statusCode = answer.optInt("code", 0)
            prefs.data = answer.optJSONObject("data")
        } catch (e: org.json.JSONException) {
            e.printStackTrace()
        }
        return prefs
    }

    /** Fills [prefs] with the bundled entries of this device's maker ([entries]). */
    @JvmStatic
    fun fillUserPrefs(context: android.content.Context?, prefs: UserPrefs, entries: org.json.JSONObject) {
        prefs.data = entries
        prefs.statusCode = 200
    }
}

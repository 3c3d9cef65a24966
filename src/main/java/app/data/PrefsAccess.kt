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
}

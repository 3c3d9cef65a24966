package app.bridge

/** Answers the localization channel: the text of a string resource, in [locale] when given. */
interface LocalizationProvider {
    fun getStringResource(key: String, locale: String?): String?
}

package language

import java.util.Locale

/** The app's languages as the settings screen reads them (see [Languages]). */
object LocaleHelper {
    /** The locale the app is shown in. */
    @JvmStatic
    val currentLocale: Locale
        get() = Languages.currentLocale

    /** The languages the app offers. */
    @JvmStatic
    val languages: List<LanguageItem>
        get() = Languages.pendingLanguages

    /** The language shown when the chosen one isn't offered. */
    @JvmStatic
    val defaultLanguage: LanguageItem
        get() = Languages.english
}

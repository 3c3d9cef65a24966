package language

import java.util.Locale

// A language the app can be shown in: its own name, its code and its locale.
data class LanguageItem(
    val title: String,
    val code: String,
    val locale: Locale,
) {
    val name: String
        get() = title

    /** The language code (as in [code]). */
    val language: String
        get() = code

    /** The name the language is listed under (its own name). */
    val displayName: String
        get() = title
}

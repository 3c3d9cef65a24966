package app.language

import android.content.Context
import locale.LanguageUtils

/** The language settings as the language screen's save button asks for them. */
object EventLogger {
    /** Index of the language the user chose before, or -1 when none was chosen ([LanguageUtils.getLocalizedLanguage]). */
    @JvmStatic
    fun getCurrentLanguageIndex(context: Context): Int = LanguageUtils.getLocalizedLanguage(context)
}

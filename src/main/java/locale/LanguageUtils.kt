package locale

import android.content.Context
import app.helpers.AppHelpers
import language.Languages

/** The language the user chose for the app, kept as an index into [Languages.pendingLanguages]. */
object LanguageUtils {
    private const val PREFS_NAME = "language_sp"
    private const val KEY_INDEX = "language_index"

    /**
     * Reads the chosen language (-1: the system's), makes its locale [Languages.currentLocale]
     * and returns the index.
     */
    @JvmStatic
    fun getLocalizedLanguage(context: Context): Int {
        var index = -1
        try {
            index = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(KEY_INDEX, -1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val languages = Languages.pendingLanguages
        Languages.currentLocale = if (index >= 0 && index < languages.size) {
            languages[index].locale
        } else {
            AppHelpers.getCurrentLocale()
        }
        return index
    }
}

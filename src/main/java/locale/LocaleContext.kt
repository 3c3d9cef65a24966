package locale

import android.content.Context
import app.helpers.AppHelpers

/** Gives a screen's base context the language the user chose for the app. */
object LocaleContext {
    @JvmStatic
    fun wrap(base: Context): Context = AppHelpers.createLocalizedContext(base)
}

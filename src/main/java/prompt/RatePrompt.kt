package prompt

import android.content.Context
import app.prefs.AppContextHolder

/** Remembers that the user answered the rate prompt (rated or gave feedback), so it is not asked again. */
object RatePrompt {
    private const val PREFS = "rate_prompt"
    private const val KEY_ANSWERED = "answered"
    private const val KEY_ANSWERED_AT = "answered_at"

    /** Records the user's answer to the prompt, with its time. */
    @JvmStatic
    fun onAction() {
        val context = AppContextHolder.appContext ?: return
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putBoolean(KEY_ANSWERED, true)
            .putLong(KEY_ANSWERED_AT, System.currentTimeMillis())
            .apply()
    }
}

package app.prefs

import android.content.Context

/** Hands the stores the application context they open their files with. */
interface ContextProvider {
    val context: Context
}

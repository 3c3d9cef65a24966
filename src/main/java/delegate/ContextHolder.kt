package delegate

import android.content.Context

/** Holds the context that what is built from it needs. */
class ContextHolder(@JvmField val context: Context)

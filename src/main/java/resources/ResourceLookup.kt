package resources

import android.content.Context

/** Looks up the app's string resources; [context] is the context whose resources are read. */
class ResourceLookup(
    @JvmField val context: Context,
)

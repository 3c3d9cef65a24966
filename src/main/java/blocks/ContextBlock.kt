package blocks

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation

/**
 * The transform that a preferences store runs for an edit: it hands a mutable copy of the
 * current preferences to [block] and returns that copy as the new data.
 */
@Suppress("UNCHECKED_CAST")
class ContextBlock(
    private val block: Any,
    private val completion: Continuation<*>?,
) : suspend (Preferences) -> Preferences {

    override suspend fun invoke(preferences: Preferences): Preferences {
        val mutable = preferences.toMutablePreferences()
        (block as suspend (MutablePreferences) -> Unit).invoke(mutable)
        return mutable
    }
}

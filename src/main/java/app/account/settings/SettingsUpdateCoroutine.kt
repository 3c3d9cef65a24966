package app.account.settings

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Builds the settings list of [owner] again after a change to what it shows. */
class SettingsUpdateCoroutine(
    private val owner: SettingsFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!owner.isAdded) return
        owner.buildSettings(true)
        owner.binding.container.buildRows()
    }
}

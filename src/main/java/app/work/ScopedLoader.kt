package app.work

import kotlinx.coroutines.CoroutineScope

/** Loads the water setting screen's data in the [scope] of the screen's lifecycle. */
class ScopedLoader(val scope: CoroutineScope)

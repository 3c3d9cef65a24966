package plugins

import app.handler.MixedTaskHandler

/**
 * A plugin of an embedded engine. [attachToEngine] gets the engine's binding: its messenger (the
 * binding's delegate) and the application context (its payload).
 */
interface EnginePlugin {
    fun attachToEngine(binding: MixedTaskHandler)
}

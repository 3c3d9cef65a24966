package app.callback

import app.component.ComponentBuilder

/** Creates the instance of one component from the dependencies in [ComponentBuilder]. */
interface ComponentRegistry {
    fun create(container: ComponentBuilder): Any?
}

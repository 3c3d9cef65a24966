package app.registry

/** Creates the instance of one component from its container. */
typealias ComponentCreator = app.callback.ComponentRegistry

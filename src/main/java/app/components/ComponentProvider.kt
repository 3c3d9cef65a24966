package app.components

/** The container a component factory reads its dependencies from. */
typealias ComponentProvider = app.component.ComponentBuilder

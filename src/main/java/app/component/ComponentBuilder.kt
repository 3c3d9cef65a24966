package app.component

import com.google.firebase.components.ComponentContainer

/** The container that a component factory reads its dependencies from. */
interface ComponentBuilder : ComponentContainer

package app.component

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory

/** What a lazily created component is made from: its [factory] and the [holder] it resolves its dependencies from. */
class ComponentConfig(
    @JvmField val factory: ComponentFactory<*>,
    @JvmField val holder: ComponentContainer
)

package app.bridge

import app.callback.ComponentRegistry

/** One registered component: the factory that creates its instance. */
class ComponentSpec(val factory: ComponentRegistry)

package scheduling

import component.Component
import state.Config

/**
 * Sends the stored events to their backends: built from the [backend] registry, the event
 * [store], the work [scheduler] that plans the next attempt, the [guard] around store access, the
 * two clocks and the scheduling [config].
 */
class Uploader(
    @JvmField val backend: Component,
    @JvmField val store: Component,
    @JvmField val scheduler: Component,
    @JvmField val guard: Component,
    @JvmField val eventClock: Clock,
    @JvmField val uptimeClock: Clock,
    @JvmField val config: Config,
)

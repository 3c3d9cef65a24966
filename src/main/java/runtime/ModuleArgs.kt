package runtime

/**
 * What the uploader is built from: the [backend] registry, the two clocks (wall time
 * [eventClock], time since boot [uptimeClock]), the event [store], the work [scheduler], the
 * [guard] that serialises store access, and the scheduling [config].
 */
class ModuleArgs(
    @JvmField val backend: Any?,
    @JvmField val eventClock: Any?,
    @JvmField val uptimeClock: Any?,
    @JvmField val store: Any?,
    @JvmField val scheduler: Any?,
    @JvmField val guard: Any?,
    @JvmField val config: Any?,
)

package registry

import analytics.EventLogger
import eventdata.EventFactory

/** Hands events to the app's event bus ([EventLogger]); [main] delivers on the main thread. */
class HandlerRegistry private constructor(private val bus: EventLogger) {

    /** Posts [event] under its name, with its category, label and value as arguments. */
    fun handle(event: EventFactory) {
        bus.log(event.name, event.category, event.label, event.value)
    }

    companion object {
        @JvmField
        val main: HandlerRegistry = HandlerRegistry(EventLogger.getInstance())
    }
}

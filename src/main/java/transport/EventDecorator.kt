package transport

import payload.EventPayload

/** A transport backend's chance to add what it needs to an event before the event is stored. */
interface EventDecorator {
    fun decorate(event: EventPayload?): EventPayload? = event
}
